/*
 * Models a metadata object and hooks it into the tree through the same shared-context protocol as
 * other objects. create() attaches it only when the current "MOST_RECENT_OBJECT" can hold metadata
 * objects, and then makes it the most recent object. rewind() restores the parent when the end
 * record is reached. Like Image, it keeps metadata, data contents and consumers in lazily created
 * lists. Its displayed children are a cached list that every add or remove clears.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import de.obvitix.lookup2.parsers.afp.ResourceObjectTypes;
import de.obvitix.lookup2.parsers.afp.modca.TraversableForMetadata;
import de.obvitix.lookup2.parsers.afp.modca.records.BOC;
import de.obvitix.lookup2.parsers.afp.modca.records.BeginRecord;
import de.obvitix.lookup2.parsers.api.L2Context;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MetadataObject extends AbstractAfpObject implements
	INamedObject, TraversableForMetadata, IResource, ICommentsContainer, IMetadataContent {
	
	/**
	 * Built on demand by getChildren and emptied by every add/remove; an empty list is treated as
	 * not yet built.
	 */
	private List<L2DOMObject> children = new ArrayList<>();
	
	/**
	 * Null until the first add; getConsumers returns null while no user has reported usage.
	 */
	private List<IMetadataContent> metadata;
	private List<IDataResourceContent> contents;
	private List<IResourceUser> users;

	public MetadataObject(L2DOMObject parent, L2ParentElement startElement) {
		super(parent, ResourceObjectTypes.OBJECT.getIcon().getImage(), startElement);
	}

	@Override
	public String getType() {
		return "Metadata Object";
	}

	@Override
	public String getLabel() {
		String label = getType();
		String name = getIdentifier();
		if (name != null && !name.isEmpty()) {
			label += ": " + name;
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
		// The enclosing resource container's identifier wins over the object's own long name.
		return getParent() instanceof IResourceContainer ? ((IResourceContainer)getParent()).getIdentifier() : getLongName();
	}

	private BeginRecord beginRecord() {
		// The start element itself if it is a BOC, else the next BOC found searching forward; null
		// without a start element or a following BOC.
		return getStartElement() != null ? (getStartElement() instanceof BOC ? (BeginRecord) getStartElement() : (BeginRecord) getStartElement().findNext(BOC.class)) : null; 
	}

	@Override
	public List<String> alternateNames() {
		return null;
	}

	@Override
	public boolean hasChildren() {
		if (metadata != null && !metadata.isEmpty()) {
			return true;
		} else if (contents != null && !contents.isEmpty()) {
			return true;
		}
		return false;
	}
	
	@Override
	public List<L2DOMObject> getChildren() {
		if (children.isEmpty()) {
			//add ordered...
			if (metadata != null && !metadata.isEmpty()) {
				// Metadata entries appear as a single grouped node ahead of the data contents.
				children.add(new VirtualMetadata(this, metadata));
			}
			if (contents != null && !contents.isEmpty()) {
				children.addAll(contents);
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
	
	public List<IDataResourceContent> getContents() {
		return AbstractAfpObject.reduceList(contents, IDataResourceContent.class);
	}
	
	public void addContent(final IDataResourceContent content) {
		if (contents == null) {
			contents = new ArrayList<>();
		}
		contents.add(content);
		// Clearing the cache makes the next getChildren include the new content.
		children.clear(); //must reset
	}
	
	public void removeContent(final IDataResourceContent content) {
		if (contents != null) {
			contents.remove(content);
			children.clear();
		}
	}

	@Override
	public List<IMetadataContent> getMetadata() {
		return AbstractAfpObject.reduceList(metadata, IMetadataContent.class);
	}

	@Override
	public void addMetadata(final IMetadataContent mdc) {
		if (metadata == null) {
			metadata = new ArrayList<>();
		}
		metadata.add(mdc);
		children.clear(); //must reset
	}

	@Override
	public void removeMetadata(final IMetadataContent mdc) {
		if (metadata != null) {
			metadata.remove(mdc);
			children.clear();
		}
	}

	@Override
	public List<Comment> getComments() {
		return AbstractAfpObject.reduceList(metadata, Comment.class);
	}

	@Override
	public void addComment(final Comment comment) {
		// Comments are stored in the metadata list, so they also reset the child cache.
		addMetadata(comment);
	}

	@Override
	public void removeComment(final Comment comment) {
		removeMetadata(comment);
	}
	
	@Override
	public void reportUsage(IResourceUser user) {
		if (users == null) {
			users = new ArrayList<>();
		}
		// Duplicate users, judged by equals, are ignored.
		if (!users.contains(user)) {
			users.add(user);
		}
	}

	@Override
	public List<IResourceUser> getConsumers() {
		return users;
	}

	public static MetadataObject create(final BeginRecord startElement) {
		Objects.requireNonNull(startElement);
		L2Context context = startElement.getContext();
		L2DOMObject mostRecentObject = (L2DOMObject) context.get("MOST_RECENT_OBJECT");
		// Unlike Image there is no virtual fallback: without a suitable container, null is
		// returned and the context is left as it was.
		if (mostRecentObject instanceof IMetadataObjectContainer) {
			IMetadataObjectContainer metadataObjectContainer = (IMetadataObjectContainer) mostRecentObject;
			MetadataObject metadataObject = new MetadataObject(metadataObjectContainer, startElement);
			metadataObjectContainer.addMetadataObject(metadataObject);
			// Becoming the most recent object lets nested records created before the end record
			// find this object.
			metadataObjectContainer.setGlobalContextVariable("MOST_RECENT_OBJECT", metadataObject);
			startElement.setContextVariable(MetadataObject.class, metadataObject);
			return metadataObject;
		}
		return null;
	}

	public void rewind(final L2ParentElement endElement) {
		setEndElement(endElement);
		// Hands the most-recent slot back to the parent so later siblings attach to the container.
		setGlobalContextVariable("MOST_RECENT_OBJECT", getParent());
	}

}
