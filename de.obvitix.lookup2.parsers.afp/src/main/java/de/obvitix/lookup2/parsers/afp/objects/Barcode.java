/*
 * Models a barcode object in a parsed document tree: the static factory builds it from its begin
 * record and attaches it to a container, and rewind later closes it once the end record is known.
 * The factory takes the context's most recent object as the container when it holds barcodes,
 * otherwise it builds a virtual resource file named after the record's long name or after the file
 * being parsed, and then makes the new barcode the most recent object. Metadata and barcode
 * contents are kept in separate lazily created lists and merged into a cached child list, which
 * each add or remove clears so that the next getChildren rebuilds it. Font, character set and code
 * page mappings share one list and are filtered by type when read, and adding a mapping through
 * the two add methods registers this barcode as a user of the mapped object.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import de.obvitix.lookup2.parsers.afp.ResourceObjectTypes;
import de.obvitix.lookup2.parsers.afp.modca.TraversableForMetadata;
import de.obvitix.lookup2.parsers.afp.modca.records.BBC;
import de.obvitix.lookup2.parsers.afp.modca.records.BeginRecord;
import de.obvitix.lookup2.parsers.api.L2Context;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;
import de.obvitix.lookup2.plugins.api.L2FileData;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A Barcode object contains barcode data.
 */
public class Barcode 
	extends AbstractDimensionalAfpObject 
		implements INamedObject,
					IDimensionalObject,
					TraversableForMetadata,
					IPageContent,
					IPageSegmentContent,
					IResource,
					ICodedFontMappingsContainer,
					ICharacterSetMappingsContainer,
					ICodePageMappingsContainer,
					ICommentsContainer,
					IMetadataObjectContainer{
	
	/**
	 * Cache of the tree children built by getChildren; an empty list means it has to be rebuilt.
	 */
	private List<L2DOMObject> children = new ArrayList<>();
	private List<IMetadataContent> metadata;
	private List<IBarcodeContent> contents;
	private List<IMapping<?>> mappings;
	/**
	 * Objects that reported use of this barcode through reportUsage; stays null until the first
	 * report, so getConsumers can return null.
	 */
	private List<IResourceUser> users;
	
	public Barcode(L2DOMObject parent, L2ParentElement startElement) {
		super(parent, ResourceObjectTypes.BCOCA.getIcon().getImage(), startElement);
	}

	/** 
	 * @return "Bar Code"
	 */
	@Override
	public String getType(){
		return "Bar Code";
	}
	
	@Override
	public String getLabel() {
		// For example, an identifier of "BC1" gives "Bar Code: BC1", while a null or empty
		// identifier leaves just "Bar Code".
		String label = getType();
		String name = getIdentifier();
		if(name!=null && !name.isEmpty()){
			label+=(": "+name);
		}
		return label;
	}

	@Override
	public String getTokenName() {
		return beginRecord()!=null?beginRecord().getTokenName():null;
	}

	@Override
	public String getLongName() {
		return beginRecord()!=null?beginRecord().getLongName():null;
	}

	@Override
	public String getIdentifier() {
		// Inside a resource container the container's identifier names the barcode; otherwise the
		// long name from the begin record is used, which is null without a begin record.
		return getParent() instanceof IResourceContainer
				?((IResourceContainer)getParent()).getIdentifier()
				:getLongName();
	}
	
	private BeginRecord beginRecord(){
		// Uses the start element itself when it is a BBC record, otherwise the BBC found after it,
		// and null when there is no start element.
		return getStartElement()!=null
				?getStartElement() instanceof BBC
						?(BeginRecord) getStartElement()
						:(BeginRecord) getStartElement().findNext(BBC.class)
				:null;
	}

	@Override
	public List<String> alternateNames() {
		return null;
	}

	@Override
	public boolean hasChildren() {
		if(metadata!=null && !metadata.isEmpty()){
			return true;
		}
		if(contents!=null && !contents.isEmpty()){
			return true;
		}
		return false;
	}

	@Override
	public List<L2DOMObject> getChildren() {
		// Built only while empty: all metadata is wrapped into one VirtualMetadata node placed
		// first, followed by the contents in insertion order; with neither present the list stays
		// empty and this check runs again on every call.
		if(children.isEmpty()){
			if(metadata!=null && !metadata.isEmpty()){
				children.add(new VirtualMetadata(this, metadata));
			}
			if(contents!=null && !contents.isEmpty()){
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
	
	public List<IBarcodeContent> getContents() {
		return reduceList(contents, IBarcodeContent.class);
	}
	
	public void addContent(IBarcodeContent content) {
		if(contents==null){
			contents = new ArrayList<>();
		}
		contents.add(content);
		// Clearing the cache makes the next getChildren include the new content.
		children.clear();
	}
	
	public void removeContent(IBarcodeContent content) {
		if(contents!=null){
			contents.remove(content);
			children.clear();
		}
	}
	
	@Override
	public List<IMapping<?>> getMappings() {
		return reduceList(mappings, IMapping.class);
	}
	
	@Override
	public void addMapping(IMapping<?> mapping) {
		if(mappings==null){
			mappings = new ArrayList<>();
		}
		// A mapping already in the list is not added twice, but usage is still reported on every
		// call; reportUsage itself skips users it already holds.
		if(!mappings.contains(mapping)){
			mappings.add(mapping);
		}
		mapping.getMappedObject().reportUsage(this);
	}
	
	@Override
	public void removeMapping(IMapping<?> mapping) {
		if(mappings==null){
			mappings = new ArrayList<>();
		}
		mappings.remove(mapping);
	}
	
	@Override
	public List<IFontMapping<?>> getFontMappings() {
		return reduceList(mappings, IFontMapping.class);
	}

	@Override
	public void addFontMapping(IFontMapping<?> mapping) {
		if(mappings==null){
			mappings = new ArrayList<>();
		}
		if(!mappings.contains(mapping)){
			mappings.add(mapping);
		}
		mapping.getMappedObject().reportUsage(this);
	}

	@Override
	public void removeFontMapping(IFontMapping<?> mapping) {
		if(mappings==null){
			mappings = new ArrayList<>();
		}
		mappings.remove(mapping);
	}
	
	@Override
	public List<CodedFontMapping> getCodedFontMappings() {
		return reduceList(mappings, CodedFontMapping.class);
	}
	
	@Override
	public CodedFontMapping getCodedFontMapping(long localIdentifier) {
		// Linear search that returns the first coded font mapping with the given local identifier,
		// or null when none matches.
		List<CodedFontMapping> cfMappings = getCodedFontMappings();
		for(int i = 0; i < cfMappings.size(); i++) {
			CodedFontMapping mapping = cfMappings.get(i);
			if(mapping.getLocalIdentifier() == localIdentifier) return mapping;
		}
		return null;
	}
	
	@Override
	public List<CharacterSetMapping> getCharacterSetMappings() {
		return reduceList(mappings, CharacterSetMapping.class);
	}
	
	@Override
	public CharacterSetMapping getCharacterSetMapping(long localIdentifier) {
		List<CharacterSetMapping> csMappings = getCharacterSetMappings();
		for(int i = 0; i < csMappings.size(); i++) {
			CharacterSetMapping mapping = csMappings.get(i);
			if(mapping.getLocalIdentifier() == localIdentifier) return mapping;
		}
		return null;
	}
	
	@Override
	public List<CodePageMapping> getCodePageMappings() {
		return reduceList(mappings, CodePageMapping.class);
	}
	
	@Override
	public CodePageMapping getCodePageMapping(long localIdentifier) {
		List<CodePageMapping> cpMappings = getCodePageMappings();
		for(int i = 0; i < cpMappings.size(); i++) {
			CodePageMapping mapping = cpMappings.get(i);
			if(mapping.getLocalIdentifier() == localIdentifier) return mapping;
		}
		return null;
	}
	
	@Override
	public List<IMetadataContent> getMetadata() {
		return reduceList(metadata, IMetadataContent.class);
	}
	
	@Override
	public void addMetadata(IMetadataContent mdc) {
		if(metadata == null) metadata = new ArrayList<>();
		metadata.add(mdc);
		children.clear();
	}
	
	@Override
	public void removeMetadata(IMetadataContent mdc) {
		if(metadata!=null){
			metadata.remove(mdc);
			children.clear();
		}
	}

	@Override
	public List<Comment> getComments() {
		// Comments and metadata objects live in the metadata list and are picked out by type, so
		// adding either also shows up as a child under the VirtualMetadata node.
		return reduceList(metadata, Comment.class);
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
		return reduceList(metadata, MetadataObject.class);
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
	public void reportUsage(IResourceUser user) {
		if(users==null){
			users = new ArrayList<>();
		}
		if(!users.contains(user)){
			users.add(user);
		}
	}

	@Override
	public List<IResourceUser> getConsumers() {
		return users;
	}

	public static Barcode create(BeginRecord startElement) {
		Objects.requireNonNull(startElement);
		L2Context context = startElement.getContext();
		// The object read just before this barcode decides which container receives it.
		L2DOMObject mostRecentObject = (L2DOMObject) context.get("MOST_RECENT_OBJECT");
		IBarcodesContainer barcodeContainer;
		if(mostRecentObject instanceof IBarcodesContainer){
			barcodeContainer = (IBarcodesContainer) mostRecentObject;
		} else if(startElement.getLongName() != null && !startElement.getLongName().isEmpty()){
			// Without a holding container the barcode gets a virtual BCOCA resource file, named by
			// the begin record's long name when it has one.
			barcodeContainer = VirtualResourceFile.createVirtual(context.get(ModcaDOM.class), startElement.getLongName(), ResourceObjectTypes.BCOCA);
		} else {
			barcodeContainer = VirtualResourceFile.createVirtual(context.get(ModcaDOM.class), context.get(L2FileData.class).getFile(), ResourceObjectTypes.BCOCA);
		}
		// Null only if no virtual container could be created, in which case nothing is registered
		// and the caller gets null.
		if(barcodeContainer!=null){
			Barcode barcode = new Barcode((L2DOMObject)barcodeContainer, startElement);
			barcodeContainer.addBarcode(barcode);
			// Making the barcode the most recent object lets records read up to its end attach to
			// it; it is also stored on the start element under its own class.
			barcodeContainer.setGlobalContextVariable("MOST_RECENT_OBJECT", barcode);
			startElement.setContextVariable(Barcode.class, barcode);
			return barcode;
		}
		return null;
	}
	
	/**
	 * Records the end element, then a virtual resource file parent is rewound itself, while any
	 * other parent becomes the most recent object again, so the next object read goes into the
	 * same container.
	 */
	public void rewind(L2ParentElement endElement) {
		setEndElement(endElement);
		if(getParent() instanceof VirtualResourceFile) {
			((VirtualResourceFile)getParent()).rewind();
		} else {
			setGlobalContextVariable("MOST_RECENT_OBJECT", getParent());
		}
	}
}
