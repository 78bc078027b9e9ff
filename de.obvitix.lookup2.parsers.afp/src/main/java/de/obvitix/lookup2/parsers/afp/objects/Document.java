/*
 * Models an AFP document as a node of the lookup tree, with two lists: metadata entries (comments
 * and metadata objects) and page-group contents (named page groups, variable pages and medium map
 * resources). Resource mappings of all kinds are kept in a third list. Two display views are built
 * lazily and cached. getChildren lists a metadata node, then the metadata objects, then the
 * contents. getTreeChildren flattens nested page groups and, depending on the factory's grouping
 * mode, may bundle pages into virtual letters. Every add or remove of contents or metadata clears
 * both caches. create hangs a new document under a VirtualIndexAndDocument and marks it as the
 * most recent object; rewind closes it and hands control back to the parent.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import de.obvitix.common.MiscUtils;
import de.obvitix.lookup2.parsers.afp.AFPParserFactory;
import de.obvitix.lookup2.parsers.afp.ResourceObjectTypes;
import de.obvitix.lookup2.parsers.afp.decorators.PetrolBoldDecorator;
import de.obvitix.lookup2.parsers.afp.modca.TraversableForMetadata;
import de.obvitix.lookup2.parsers.afp.modca.records.BDT;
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

public class Document extends AbstractAfpObject 
implements 
	INamedObject, 
	TraversableForMetadata, 
	IMediumMapResourcesContainer,
	INamedPageGroupsContainer,
	IVariablePagesContainer,
	IFontDataResourceMappingsContainer,
	IDataResourceMappingsContainer,
	IImageMappingsContainer,
	IPageOverlayMappingsContainer,
	ICommentsContainer,
	IMetadataObjectContainer
{
	/**
	 * Cache for getChildren; an empty list means it is built again on the next call.
	 */
	private List<L2DOMObject> children = new ArrayList<>();
	/**
	 * Cache for getTreeChildren, cleared together with children.
	 */
	private List<L2DOMObject> treeChildren = new ArrayList<L2DOMObject>();
	private List<IMetadataContent> metadata;
	private List<INamedPageGroupContent> contents;
	/**
	 * Numbers the virtual letters in SEPARATOR mode. It is reset to zero whenever the tree cache
	 * is cleared, so numbering starts at 1 again on rebuild.
	 */
	private int vLetterCounter;
	/**
	 * All mapping kinds share this one list and the typed getters filter it by class; it stays
	 * null until a mapping is first added or removed.
	 */
	private List<IMapping<?>> mappings;
	/**
	 * Taken from the global context when the object is built; getTreeChildren reads its grouping
	 * mode.
	 */
	private AFPParserFactory factory = 
			(AFPParserFactory) getGlobalContextVariable(L2ParserFactory.class);
	

	/**
	 * 
	 * @param parent 
	 * 		This is not always a normal parent! Documents built by {@link #create(BeginRecord)} 
	 * 		get a {@link VirtualIndexAndDocument} as parent.
	 * 
	 * @param startElement
	 * 		It could also be the BDT
	 */
	public Document(L2DOMObject parent, L2ParentElement startElement) {
		super(parent, ResourceObjectTypes.DOCUMENT.getIcon().getImage(), startElement);
	}
	
	public String getType() {
		return "Document";
	}
	
	public String getLabel() {
		// Identifiers of 32 characters or more are cut to the first 32, trimmed and followed by
		// "...", so a 40-character name shows 32 characters. The count in parentheses is the
		// number of top-level contents, not of flattened pages, e.g. "Document: X (3)".
		String label = getType();
		String name = getIdentifier();
		if (name != null && !name.isEmpty())
			label += ": " + (name.length() < 32 ? name : name.substring(0, 32).trim() + "...");
		if (contents != null)
			label += " (" + contents.size() + ")";
		
		return label;
	}
	
	public String searchableString() {
		// Same text as getLabel but with the full identifier, so a search can match past the
		// 32-character cut.
		String label = getType();
		String name = getIdentifier();
		if (name != null && !name.isEmpty())
			label += ": " + name;
		if (contents != null)
			label += " (" + contents.size() + ")";
		
		return label;
	}
	
	public String getTokenName() {
		return beginRecord() != null ? beginRecord().getTokenName() : null;
	}
	
	public String getLongName() {
		return beginRecord() != null ? beginRecord().getLongName() : null;		
	}
	
	public String getIdentifier() {
		// A parent that is a resource container supplies the identifier; otherwise the long name
		// of the begin record is used.
		return (getParent() instanceof IResourceContainer) 
			?	((IResourceContainer) getParent()).getIdentifier()
			:	getLongName();
	}
	
	private BeginRecord beginRecord() {
		// The start element may be the BDT itself or an element before it, in which case the next
		// BDT after it is used. A null start element gives null here, and so a null token name and
		// long name.
		return (getStartElement() != null) ? 
				(getStartElement() instanceof BDT ? 
						((BeginRecord) getStartElement()) 
						: (BeginRecord) getStartElement().findNext(BDT.class))
				: null;
	}
	
	public boolean hasChildren() {
		// Only metadata and contents count; mappings alone never make the node expandable.
		if (metadata != null && !metadata.isEmpty())
			return true;
		if (contents != null && !contents.isEmpty())
			return true;
		
		return false;
	}
	
	public List<L2DOMObject> getChildren() {		
		// Filled only while empty. With no metadata and no contents it stays empty and is checked
		// again on each call.
		if (children.isEmpty()) {
			if (metadata != null && !metadata.isEmpty()) {
				// The VirtualMetadata node wraps the whole metadata list, and the metadata objects
				// are then also listed one by one after it.
				children.add(new VirtualMetadata(this, metadata));
				children.addAll(getMetadataObjects());
			}
			if (contents != null && !contents.isEmpty())
				children.addAll(contents);
		}
		
		return children;
	}
	
	public boolean hasTreeChildren() {
		return hasChildren();
	}
	
	public List<L2DOMObject> getTreeChildren() {
		if (treeChildren.isEmpty()) {
			if (metadata != null && !metadata.isEmpty())
				treeChildren.add(new VirtualMetadata(this, metadata));
			if (contents != null && !contents.isEmpty()) {
				// JUST_PAGES lists every flattened leaf directly under this document. SEPARATOR
				// groups the leaves into letters. Any other mode shows the top-level contents as
				// they are, nested groups included.
				switch (factory.getAfpPageGroupingMode()) {
					case JUST_PAGES:
						List<INamedPageGroupContent> pages = collectVariablePages(contents);
						for (INamedPageGroupContent page : pages) {
							page.setTreeParent(this);
							treeChildren.add(page);
						}
						break;
					case SEPARATOR:
						// A page matching a page group starts a new virtual letter
						VirtualLetter activeLetter = null;
						pages = collectVariablePages(contents);
						// Example: leaves A, B (matches "L"), C and D (matches "M") give the tree
						// children A, letter 1 "L" holding B and C, and letter 2 "M" holding D. A
						// stays under the document because no letter had started yet.
						for (INamedPageGroupContent page : pages) {
							// Only a VariablePage can start a letter; other leaves such as
							// inline medium map resources never match.
							String letterName = (page instanceof VariablePage)
									? ((VariablePage) page).checkForPageGroupMatch()
									: null;
							if (letterName != null) {
								// Pre-increment, so the first letter of a rebuild gets number 1.
								activeLetter = new VirtualLetter(this, letterName, ++vLetterCounter);
								page.setTreeParent(activeLetter);
								activeLetter.addContent(page);
								treeChildren.add(activeLetter);
							} else if (activeLetter != null) {
								page.setTreeParent(activeLetter);
								activeLetter.addContent(page);								
							} else {
								page.setTreeParent(this);
								treeChildren.add(page);
							}
						}
						break;
					default:
						treeChildren.addAll(contents);
				}
			}
		}
		
		return treeChildren;
	}
	
	/**
	 * Flattens nested NamedPageGroups depth-first and keeps their order. The group nodes
	 * themselves are dropped, so only non-group entries are returned.
	 */
	List<INamedPageGroupContent> collectVariablePages(List<INamedPageGroupContent> pgContents) {
		List<INamedPageGroupContent> result = new ArrayList<INamedPageGroupContent>();
		for (int i = 0; i < pgContents.size(); i++) {
			INamedPageGroupContent pgc = pgContents.get(i);
			if (pgc instanceof NamedPageGroup)
				result.addAll(collectVariablePages(((NamedPageGroup) pgc).getContents()));
			else
				result.add(pgc);
		}
		return result;
	}
	
	public Document getAfpDocument() {
		return this;
	}
	
	public List<INamedPageGroupContent> getContents() {
		return MiscUtils.reduceList(contents, INamedPageGroupContent.class);
	}
	
	/**
	 * Any content change drops both cached views and the letter numbering, so the next getChildren
	 * or getTreeChildren call rebuilds them from the new list.
	 */
	public void addContent(INamedPageGroupContent content) {
		if (contents == null)
			contents = new ArrayList<INamedPageGroupContent>();
		contents.add(content);
		children.clear();
		treeChildren.clear();
		vLetterCounter = 0;
	}
	
	public void removeContent(INamedPageGroupContent content) {
		// Removing from a document that never had contents leaves the caches untouched.
		if (contents != null) {
			contents.remove(content);
			children.clear();
			treeChildren.clear();
			vLetterCounter = 0;
		}
	}

	@Override
	public List<VirtualMediumMapResource> getMediumMapResources() {
		return MiscUtils.reduceList(contents, VirtualMediumMapResource.class);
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
		MediumMap mediumMap;
		
		if (getContents() != null && !getContents().isEmpty()) {
			INamedPageGroupContent newestEntry = getContents().get(getContents().size() - 1);
			if (newestEntry instanceof VirtualMediumMapResource 
					&& ((VirtualMediumMapResource) newestEntry).getIdentifier().equals(mediumMapName)) {
				mediumMap = (MediumMap) ((VirtualMediumMapResource) newestEntry).getResourceObject();
				
				// The inline medium map must also carry the trimmed name. A mismatch returns null
				// rather than falling through to the global lookups below.
				return mediumMap.getIdentifier().equals(mediumMapName.trim()) ?
						mediumMap
						: null;
			}
		}
		
		mediumMap = getGlobalContextVariable(FormMap.class).getMediumMap(mediumMapName);
		if (mediumMap == null)
			mediumMap = (MediumMap) getGlobalContextVariable(ResourceRegistry.class)
			.getResourceObject(ResourceObjectTypes.MEDIUMMAP, mediumMapName);
		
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
	public List<VariablePage> getVariablePages() {
		return MiscUtils.reduceList(contents, VariablePage.class);
	}
	
	@Override
	public void addVariablePage(VariablePage page) {
		addContent(page);
	}
	
	@Override
	public void removeVariablePage(VariablePage page) {
		removeContent(page);
	}
	
	@Override
	public VariablePage getLastVariablePage() {
		VariablePage lastPage = null;
		
		for (	ListIterator<INamedPageGroupContent> lit = getContents().listIterator(getContents().size()); 
				lastPage == null && lit.hasPrevious();) {
			INamedPageGroupContent pgc = lit.previous();
			if (pgc instanceof IVariablePagesContainer)
				lastPage = ((IVariablePagesContainer) pgc).getLastVariablePage();
			else if (pgc instanceof VariablePage)
				lastPage = (VariablePage) pgc;
		}
		
		return lastPage;
	}


	@Override
	public List<IMapping<?>> getMappings() {
		return MiscUtils.reduceList(mappings, IMapping.class);
	}
	
	/**
	 * A mapping equal to one already stored is not added twice, but the mapped object is told of
	 * the usage on every call, repeats included.
	 */
	@Override
	public void addMapping(IMapping<?> mapping) {
		if (mappings == null)
			mappings = new ArrayList<IMapping<?>>();
		if (!mappings.contains(mapping))
			mappings.add(mapping);
		mapping.getMappedObject().reportUsage(this);
	}
	
	@Override
	public void removeMapping(IMapping<?> mapping) {
		if (mappings == null)
			mappings = new ArrayList<IMapping<?>>();
		mappings.remove(mapping);
	}

	@Override
	public List<IFontMapping<?>> getFontMappings() {
		return MiscUtils.reduceList(mappings, IFontMapping.class);
	}
	
	/**
	 * Font mappings go into the shared list, so getMappings and the other typed getters see them
	 * too.
	 */
	@Override
	public void addFontMapping(IFontMapping<?> mapping) {
		if (mappings == null)
			mappings = new ArrayList<IMapping<?>>();
		if (!mappings.contains(mapping))
			mappings.add(mapping);
		mapping.getMappedObject().reportUsage(this);
	}
	
	@Override
	public void removeFontMapping(IFontMapping<?> mapping) {
		if (mappings == null)
			mappings = new ArrayList<IMapping<?>>();
		mappings.remove(mapping);
	}
	
	@Override
	public List<PageOverlayMapping> getPageOverlayMappings() {
		return MiscUtils.reduceList(mappings, PageOverlayMapping.class);
	}	
			
	@Override
	public PageOverlayMapping getPageOverlayMapping(long localIdentifier) {
		List<PageOverlayMapping> poMappings = getPageOverlayMappings();
		
		if (poMappings != null) {
			for (int i = 0; i < poMappings.size(); i++) {
				PageOverlayMapping mapping = poMappings.get(i);
				if (mapping.getLocalIdentifier() == localIdentifier)
					return mapping;
			}
		} else
			return null;
		
		return null;
	}

	@Override
	public List<DataResourceMapping> getDataResourceMappings() {
		return MiscUtils.reduceList(mappings, DataResourceMapping.class);
	}
	
	@Override
	public DataResourceMapping getDataResourceMapping(long localIdentifier) {
		List<DataResourceMapping> drMappings = getDataResourceMappings();
		
		for (int i = 0; i < drMappings.size(); i++) {
			DataResourceMapping mapping = drMappings.get(i);
			if (mapping.getLocalIdentifier() == localIdentifier)
				return mapping;
		}
		
		return null;
	}

	@Override
	public List<FontDataResourceMapping> getFontDataResourceMappings() {
		return MiscUtils.reduceList(mappings, FontDataResourceMapping.class);
	}
	
	
	@Override
	public FontDataResourceMapping getFontDataResourceMapping(long localIdentifier) {
		List<FontDataResourceMapping> fdrMappings = getFontDataResourceMappings();
		
		for (int i = 0; i < fdrMappings.size(); i++) {
			FontDataResourceMapping mapping = fdrMappings.get(i);
			if (mapping.getLocalIdentifier() == localIdentifier)
				return mapping;
		}
		
		return null;
	}
	
	@Override
	public List<ImageMapping> getImageMappings() {
		return MiscUtils.reduceList(mappings, ImageMapping.class);
	}
		
	@Override
	public ImageMapping getImageMapping(long localIdentifier) {
		List<ImageMapping> iMappings = getImageMappings();
		
		for (int i = 0; i < iMappings.size(); i++) {
			ImageMapping mapping = iMappings.get(i);
			if (mapping.getLocalIdentifier() == localIdentifier)
				return mapping;
		}
		
		return null;
	}

	@Override
	public List<IMetadataContent> getMetadata() {
		return MiscUtils.reduceList(metadata, IMetadataContent.class);
	}
	
	@Override
	public void addMetadata(IMetadataContent mdc) {
		if (metadata == null)
			metadata = new ArrayList<IMetadataContent>();
		metadata.add(mdc);
		children.clear();
		treeChildren.clear();
		vLetterCounter = 0;
	}
	
	@Override
	public void removeMetadata(IMetadataContent mdc) {
		if (metadata != null) {
			metadata.remove(mdc);
			children.clear();
			treeChildren.clear();
			vLetterCounter = 0;
		}
	}

	@Override
	public List<Comment> getComments() {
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
	
	public L2Decorator getDecorator() {
		return PetrolBoldDecorator.INSTANCE;
	}
	
	/**
	 * The most recent object in the context is reused when it is a VirtualIndexAndDocument. If it
	 * is not, or if it already holds a document, a new virtual container is made, named after the
	 * begin record's long name. So a second document never joins a container that has one.
	 */
	public static Document create(BeginRecord startElement) {
		Objects.requireNonNull(startElement);
		
		L2Context context = startElement.getContext();
		L2DOMObject mostRecentObject =  (L2DOMObject) context.get("MOST_RECENT_OBJECT");
		
		VirtualIndexAndDocument indexAndDocument;
		if (mostRecentObject instanceof VirtualIndexAndDocument)
			indexAndDocument = (VirtualIndexAndDocument) mostRecentObject;
		else
			indexAndDocument = VirtualIndexAndDocument.createVirtual(startElement, startElement.getLongName());
		
		//If the parent has already one document, this has to be a virtual file now
		if (indexAndDocument.getDocument() != null)
			indexAndDocument = VirtualIndexAndDocument.createVirtual(startElement, startElement.getLongName());
		
		Document document = new Document(indexAndDocument, startElement);
		indexAndDocument.setDocument(document);
		// Later records find this document as the most recent object until rewind hands control
		// back.
		indexAndDocument.setGlobalContextVariable("MOST_RECENT_OBJECT", document);

		// The document is also stored in the begin record's context under the Document class.
		startElement.setContextVariable(Document.class, document);
		
		return document;
	}
	
	public void rewind(L2ParentElement endElement) {
		// Called when the document ends. Comments still held at document level are moved to the
		// last variable page and marked AFTER_PAGE. If there is no page, they stay where they are.
		setEndElement(endElement);
		
		List<Comment> comments = getComments();
		if (comments != null) {
			VariablePage lastPage = getLastVariablePage();
			if (lastPage != null) {
				for (int i = 0; i < comments.size(); i++) {
					Comment comment = comments.get(i);
					comment.setPosition(Comment.Position.AFTER_PAGE);
					lastPage.addComment(comment);
					// Each removal goes through removeMetadata, so the cached views are cleared
					// again.
					removeComment(comment);
				}
			}
		}
		
		MediumMap mediumMap = getGlobalContextVariable(MediumMap.class);
		ModcaDOM modcaDOM = getGlobalContextVariable(ModcaDOM.class);
		// ejectImmediate runs before the work sheets are initialised with the medium map currently
		// held in the global context.
		modcaDOM.ejectImmediate();
		modcaDOM.initializeWorkSheets(mediumMap);

		// A virtual container finishes through its own rewind; any other parent becomes the most
		// recent object again directly.
		if (getParent() instanceof VirtualIndexAndDocument)
			((VirtualIndexAndDocument) getParent()).rewind(endElement);
		else
			setGlobalContextVariable("MOST_RECENT_OBJECT", getParent());
	}
}
