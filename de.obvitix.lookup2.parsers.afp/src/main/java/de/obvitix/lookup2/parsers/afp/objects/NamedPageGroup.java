/*
 * Models an AFP named page group as a node in a parsed document tree. The static create method
 * builds the group when its begin record arrives, attaching it to the context's most recent object
 * if that object holds page groups, or else to a new virtual document. The group then keeps two
 * lists: contents (pages, nested groups, medium map resources) and metadata (comments, indices,
 * metadata objects). getChildren builds a cached display list from both, flattening page
 * containers in some grouping modes; metadata changes clear that cache. rewind closes the group at
 * its end record, moves pending comments to the last page and gives the most recent object back to
 * the parent.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import de.obvitix.common.MiscUtils;
import de.obvitix.lookup2.parsers.afp.AFPParserFactory;
import de.obvitix.lookup2.parsers.afp.ResourceObjectTypes;
import de.obvitix.lookup2.parsers.afp.decorators.BoldDecorator;
import de.obvitix.lookup2.parsers.afp.grouping.GroupingMode;
import de.obvitix.lookup2.parsers.afp.modca.TraversableForMetadata;
import de.obvitix.lookup2.parsers.afp.modca.records.BNG;
import de.obvitix.lookup2.parsers.afp.modca.records.BeginRecord;
import de.obvitix.lookup2.parsers.api.L2Context;
import de.obvitix.lookup2.parsers.api.L2Decorator;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.L2ParserFactory;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

public class NamedPageGroup extends AbstractAfpObject
		implements INamedObject, TraversableForMetadata, INamedPageGroupContent,
		IMediumMapResourcesContainer, INamedPageGroupsContainer, IVariablePagesContainer,
		ICommentsContainer, IIndicesContainer, IMetadataObjectContainer {

	/**
	 * Cached display list, built lazily by getChildren while empty and cleared by addMetadata and
	 * removeMetadata so the next call rebuilds it.
	 */
	private List<L2DOMObject> children = new ArrayList<>();
	/**
	 * Stays null until the first addMetadata; every reader checks for null or filters through
	 * reduceList.
	 */
	private List<IMetadataContent> metadata;
	/**
	 * Stays null until the first addContent; it mixes pages, nested groups and medium map
	 * resources in arrival order.
	 */
	private List<INamedPageGroupContent> contents;

	/**
	 * Read from the global context when the object is constructed; removeVariablePage uses its
	 * grouping mode.
	 */
	private AFPParserFactory factory =
			(AFPParserFactory) getGlobalContextVariable(L2ParserFactory.class);

	public NamedPageGroup(L2DOMObject parent, L2ParentElement startElement) {
		// No identifier is passed here; names come from getIdentifier instead.
		super(parent, null, startElement);
	}

	@Override
	public String getType() {
		return "Page Group";
	}

	@Override
	public String getLabel() {
		L2DOMObject treeParent = getTreeParent();
		// The number is this group's 1-based position among all children of its tree parent, so
		// the third child is labelled "Page Group 3".
		int i = treeParent.getChildren().indexOf(this) + 1;
		String label = getType() + " " + i;
		String name = getIdentifier();
		if (name != null && !name.isEmpty()) {
			// Names of 32 or more characters are cut to their first 32 characters, trimmed, and
			// given "..."; the count in brackets is the size of contents, not only the number of
			// pages.
			label = label + ": " + ((name.length() < 32) ? name : name.substring(0, 32).trim() + "...");
		}
		if (contents != null) {
			label = label + " (" + contents.size() + ")";
		}
		return label;
	}

	@Override
	public String searchableString() {
		// Unlike getLabel, this numbers the group only among its tree parent's page groups and
		// keeps the full name; the cast requires the tree parent to hold page groups.
		String label =
				getType()
						+ " "
						+ (((INamedPageGroupsContainer) getTreeParent()).getPageGroups().indexOf(this) + 1);
		String name = getIdentifier();
		if (name != null && !name.isEmpty()) {
			label = label + ": " + name;
		}
		if (contents != null) {
			label = label + " (" + contents.size() + ")";
		}
		return label;
	}

	@Override
	public String getTokenName() {
		return beginRecord() != null ? beginRecord().getTokenName() : null;
	}

	@Override
	public String getLongName() {
		return beginRecord() != null ? beginRecord().getLongName() : null;
	}

	@Override
	public String getIdentifier() {
		// Inside a resource container the container's identifier is used; otherwise the name is
		// the long name of the BNG record.
		return (getParent() instanceof IResourceContainer)
				? ((IResourceContainer) getParent()).getIdentifier()
				: getLongName();
	}

	private BeginRecord beginRecord() {
		// Uses the start element itself when it is a BNG; otherwise it searches forward from it
		// for the next BNG, and gives null when there is no start element.
		return (getStartElement() != null)
				? ((getStartElement() instanceof BNG)
						? (BeginRecord) getStartElement() : (BeginRecord) getStartElement().findNext(BNG.class))
				: null;
	}

	@Override
	public boolean hasChildren() {
		// Checks only the raw lists, so it can answer without building the children cache.
		if (metadata != null && !metadata.isEmpty()) {
			return true;
		}
		if (contents != null && !contents.isEmpty()) {
			return true;
		}
		return false;
	}

	@Override
	public List<L2DOMObject> getChildren() {
		// The list is built only once while empty; the order is the VirtualMetadata node, then
		// metadata objects, then contents.
		if (children.isEmpty()) {
			if (metadata != null && !metadata.isEmpty()) {
				children.add(new VirtualMetadata(this, metadata));
				// Only MetadataObject entries are added as separate children here; comments and
				// indices are not.
				children.addAll(getMetadataObjects());
			}
			if (contents != null && !contents.isEmpty()) {
				AFPParserFactory factory =
						(AFPParserFactory) getGlobalContextVariable(L2ParserFactory.class);
				for (int i = 0; i < contents.size(); i++) {
					INamedPageGroupContent content = contents.get(i);
					// In JUST_PAGES and SEPARATOR modes, a content that is a page container is
					// replaced by its own children, lifted into this group; in all other modes
					// each content stays one node.
					switch (factory.getAfpPageGroupingMode()) {
						case JUST_PAGES:
						case SEPARATOR:
							if (content instanceof IVariablePagesContainer) {
								List<L2DOMObject> pages = content.getChildren();
								for (int p = 0; p < pages.size(); p++) {
									L2DOMObject child = pages.get(p);
									// The lifted pages get this group as their tree parent, so
									// their labels number them within this group.
									child.setTreeParent(this);
									children.add(child);
								}
							} else {
								children.add(content);
							}
							break;
						default:
							children.add(content);
							break;
					}
				}
			}
		}
		return children;
	}

	public boolean hasTreeChildren() {
		return hasChildren();
	}

	public List<L2DOMObject> getTreeChildren() {
		return getChildren();
	}

	public List<INamedPageGroupContent> getContents() {
		return MiscUtils.reduceList(contents, INamedPageGroupContent.class);
	}

	public void addContent(INamedPageGroupContent content) {
		if (contents == null) {
			contents = new ArrayList<>();
		}
		contents.add(content);
	}

	public void removeContent(INamedPageGroupContent content) {
		if (contents != null) {
			contents.remove(content);
		}
	}

	@Override
	public List<VirtualMediumMapResource> getMediumMapResources() {
		// Joins this group's own medium map resources with those of the nearest ancestor that is
		// also a medium map resource container.
		List<VirtualMediumMapResource> reduced =
				MiscUtils.reduceList(contents, VirtualMediumMapResource.class);
		L2DOMObject p = getParent();
		while (!(p instanceof IMediumMapResourcesContainer)) {
			p = p.getParent();
		}
		if (p instanceof IMediumMapResourcesContainer) {
			List<VirtualMediumMapResource> others = ((IMediumMapResourcesContainer) p).getMediumMapResources();
			if (others != null && !others.isEmpty()) {
				reduced.addAll(others);
			}
		}
		return reduced;
	}

	@Override
	public void addMediumMapResource(VirtualMediumMapResource mediumMapResource) {
		addContent(mediumMapResource);
	}

	@Override
	public void removeMediumMapResource(VirtualMediumMapResource mediumMapResource) {
		removeContent(mediumMapResource);
	}

	@Override
	public MediumMap getMediumMap(String mediumMapName) {
		// Only the newest content entry is checked. If it is a medium map resource with the
		// requested name, its map is returned, or null when the map's own identifier differs from
		// the trimmed name.
		if ((getContents() != null) && !getContents().isEmpty()) {
			INamedPageGroupContent newestEntry = getContents().get(getContents().size() - 1);
			if (newestEntry instanceof VirtualMediumMapResource) {
				if (((VirtualMediumMapResource) newestEntry).getIdentifier().equals(mediumMapName)) {
					MediumMap mediumMap = (MediumMap) ((VirtualMediumMapResource) newestEntry).getResourceObject();
					return mediumMap.getIdentifier().equals(mediumMapName.trim()) ? mediumMap : null;
				}
			}
		}
		// Fallback order: the form map first, then the resource registry by MEDIUMMAP type.
		MediumMap mediumMap = getGlobalContextVariable(FormMap.class)
				.getMediumMap(mediumMapName);
		if (mediumMap == null) {
			mediumMap = (MediumMap) getGlobalContextVariable(ResourceRegistry.class)
					.getResourceObject(ResourceObjectTypes.MEDIUMMAP, mediumMapName);
		}
		return mediumMap;
	}

	@Override
	public List<NamedPageGroup> getPageGroups() {
		return MiscUtils.reduceList(contents, NamedPageGroup.class);
	}

	@Override
	public void addPageGroup(NamedPageGroup pageGroup) {
		addContent(pageGroup);
	}

	@Override
	public void removePageGroup(NamedPageGroup pageGroup) {
		removeContent(pageGroup);
	}

	@Override
	public List<IMetadataContent> getMetadata() {
		return MiscUtils.reduceList(metadata, IMetadataContent.class);
	}

	@Override
	public void addMetadata(IMetadataContent mdc) {
		if (metadata == null) {
			metadata = new ArrayList<>();
		}
		metadata.add(mdc);
		// Clears the cache so the next getChildren includes the new entry.
		children.clear();
	}

	@Override
	public void removeMetadata(IMetadataContent mdc) {
		if (metadata != null) {
			metadata.remove(mdc);
			children.clear();
		}
	}

	@Override
	public List<Comment> getComments() {
		// Comments, indices and metadata objects all share the metadata list; each getter filters
		// it by type.
		return MiscUtils.reduceList(metadata, Comment.class);
	}

	@Override
	public void addComment(Comment comment) {
		addMetadata(comment);
	}

	@Override
	public void removeComment(Comment comment) {
		removeMetadata(comment);
	}

	@Override
	public List<Index> getIndices() {
		return MiscUtils.reduceList(metadata, Index.class);
	}

	@Override
	public void addIndex(Index index) {
		addMetadata(index);
	}

	@Override
	public void removeIndex(Index index) {
		removeMetadata(index);
	}

	@Override
	public List<MetadataObject> getMetadataObjects() {
		return MiscUtils.reduceList(metadata, MetadataObject.class);
	}

	@Override
	public void addMetadataObject(MetadataObject metadataObject) {
		addMetadata(metadataObject);
	}

	@Override
	public void removeMetadataObject(MetadataObject metadataObject) {
		removeMetadata(metadataObject);
	}

	@Override
	public List<VariablePage> getVariablePages() {
		return MiscUtils.reduceList(contents, VariablePage.class);
	}

	@Override
	public void addVariablePage(VariablePage page) {
		addContent(page);
	}

	@Override
	public void removeVariablePage(VariablePage page) {
		// In SEPARATOR mode the page is removed through the enclosing AFP document instead of from
		// this group's contents.
		if (factory.getAfpPageGroupingMode() == GroupingMode.SEPARATOR) {
			getAfpDocument().removeVariablePage(page);
		} else {
			removeContent(page);
		}
	}

	@Override
	public VariablePage getLastVariablePage() {
		VariablePage lastPage = null;
		// Walks contents from the end. A nested container that has no page lets the search go on
		// to earlier entries; the result is null if no page is found.
		ListIterator<INamedPageGroupContent> lit = getContents().listIterator(getContents().size());
		while (lastPage == null && lit.hasPrevious()) {
			INamedPageGroupContent pgc = lit.previous();
			if (pgc instanceof IVariablePagesContainer) {
				lastPage = ((IVariablePagesContainer) pgc).getLastVariablePage();
			} else if (pgc instanceof VariablePage) {
				lastPage = (VariablePage) pgc;
			}
		}
		return lastPage;
	}

	public L2Decorator getDecorator() {
		return BoldDecorator.INSTANCE;
	}

	public static NamedPageGroup create(BeginRecord startElement) {
		Objects.requireNonNull(startElement);
		L2Context context = startElement.getContext();
		// The MOST_RECENT_OBJECT context entry decides where the new group is attached.
		L2DOMObject mostRecentObject = (L2DOMObject) context.get("MOST_RECENT_OBJECT");
		INamedPageGroupsContainer pageGroupContainer;
		if (mostRecentObject instanceof INamedPageGroupsContainer) {
			pageGroupContainer = (INamedPageGroupsContainer) mostRecentObject;
		} else {
			pageGroupContainer = VirtualDocument.createVirtual(startElement, startElement.getLongName());
		}
		if (pageGroupContainer != null) {
			NamedPageGroup pageGroup = new NamedPageGroup(pageGroupContainer, startElement);
			// Vorbedingung: ICommentsContainer
			List<Comment> comments = ((ICommentsContainer) pageGroupContainer).getComments();
			// Comments that were pending on the container before this begin record move to the new
			// group.
			if (comments != null) {
				for (int i = 0; i < comments.size(); i++) {
					Comment comment = comments.get(i);
					pageGroup.addComment(comment);
					((ICommentsContainer) pageGroupContainer).removeComment(comment);
				}
			}
			pageGroupContainer.addPageGroup(pageGroup);
			// Makes the new group the most recent object, so the records that follow attach to it
			// until rewind gives it back to the parent.
			pageGroupContainer.setGlobalContextVariable("MOST_RECENT_OBJECT", pageGroup);
			// Registers the group on the begin record's context under its class key.
			startElement.setContextVariable(NamedPageGroup.class, pageGroup);
			return pageGroup;
		}
		return null;
	}

	/**
	 * Called at the group's end record; it undoes the MOST_RECENT_OBJECT change made by create.
	 */
	public void rewind(L2ParentElement endElement) {
		setEndElement(endElement);
		List<Comment> comments = getComments();
		if (comments != null) {
			VariablePage lastPage = getLastVariablePage();
			if (lastPage != null) {
				// null, falls Pageless-AFP:
				for (int i = 0; i < comments.size(); i++) {
					Comment comment = comments.get(i);
					// Comments still on the group follow the last page, so they move to it with
					// position AFTER_PAGE; without a page they stay on the group.
					comment.setPosition(Comment.Position.AFTER_PAGE);
					lastPage.addComment(comment);
					removeComment(comment);
				}
			}
		}
		// Restores the parent as the most recent object, so sibling groups attach to the enclosing
		// container.
		setGlobalContextVariable("MOST_RECENT_OBJECT", getParent());
	}

}
