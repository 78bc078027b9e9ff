/*
 * Models a page map as a DOM node that holds metadata and contents (data resource pointers, image
 * pointers, data maps) and tracks the resource users that reference it. Parsing enters through
 * create. It attaches the new map to the container stored under the MOST_RECENT_OBJECT context
 * key, or to a virtual resource file, and then makes the map the new most recent object. rewind,
 * called with the end record, hands that role back. The children list is a lazily built cache that
 * every add and remove clears, so tree views show one metadata node followed by the contents.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import de.obvitix.common.MiscUtils;
import de.obvitix.lookup2.parsers.afp.ResourceObjectTypes;
import de.obvitix.lookup2.parsers.afp.line.records.BPM;
import de.obvitix.lookup2.parsers.afp.modca.TraversableForMetadata;
import de.obvitix.lookup2.parsers.afp.modca.records.BeginRecord;
import de.obvitix.lookup2.parsers.api.L2Context;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;
import de.obvitix.lookup2.plugins.api.L2FileData;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PageMap extends AbstractAfpObject implements INamedObject, TraversableForMetadata, IResource, IDataResourcePointersContainer, IImagePointersContainer, ICommentsContainer {

	// fields
	private List<L2DOMObject> children = new ArrayList<L2DOMObject>();
	/**
	 * Created on the first addMetadata or addComment; null until then.
	 */
	private List<IMetadataContent> metadata;
	/**
	 * Created on the first addContent and shared by every typed accessor below, which all draw
	 * their results from this one list; null until then.
	 */
	private List<IPageMapContent> contents;
	/**
	 * Resource users collected by reportUsage; stays null until the first report.
	 */
	private List<IResourceUser> users;


	// constructor
	public PageMap(L2DOMObject parent, L2ParentElement startElement) {
		super(parent, ResourceObjectTypes.PAGEMAP.getIcon().getImage(), startElement);
	}
	
	
	// getter & setter
	@Override
	public String getType() {
		return "Page Map";
	}
	
	@Override
	public String getLabel() {
		// The label is the type alone when the identifier is null or empty; with identifier "X" it
		// becomes "Page Map: X".
		String label = getType();		
		String name = getIdentifier();
		if(name != null && !name.isEmpty()) {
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
   		// A parent resource container supplies the identifier, so a map inside a named resource
   		// takes that name. The map's own long name from its begin record applies only without such
   		// a parent.
   		return getParent() instanceof IResourceContainer ? ((IResourceContainer)getParent()).getIdentifier() : getLongName();
   	}
	
	private BeginRecord beginRecord() {
		// Uses the start element itself when it is a BPM record, otherwise searches forward from
		// it for the next BPM. The result is null when there is no start element, and the record
		// is looked up again on each call.
		return getStartElement() != null ? (getStartElement() instanceof BPM ? (BeginRecord) getStartElement() : (BeginRecord) getStartElement().findNext(BPM.class)) : null;
	}
	
	@Override
	public List<String> alternateNames() {
		return null;
	}

	
	// hierarchie functionality		
	@Override
	public boolean hasChildren() {
		// Checks the metadata and contents lists directly rather than the cached children, so the
		// answer holds even before getChildren has run.
		if(metadata != null && !metadata.isEmpty()) return true;
		if(contents != null && !contents.isEmpty()) return true;
		return false;
	}
	
	@Override
	public List<L2DOMObject> getChildren() {
		// An empty cache triggers a rebuild: all metadata goes under one VirtualMetadata node
		// placed first, then every content in insertion order. When both lists are empty the cache
		// stays empty and this check repeats on the next call.
		if(children.isEmpty()) {
			if(metadata != null && !metadata.isEmpty()) {
				children.add(new VirtualMetadata(this, metadata));
			}
			if(contents != null && !contents.isEmpty()) {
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
	
	
	// contents
	public List<IPageMapContent> getContents() {
		return MiscUtils.reduceList(contents, IPageMapContent.class);
	}
	
	public void addContent(IPageMapContent content) {
		if(contents == null) {
			contents = new ArrayList<IPageMapContent>();
		}
		// Clearing the child cache after the change makes the next getChildren include the new
		// entry.
		contents.add(content);
		children.clear();
	}
	
	public void removeContent(IPageMapContent content) {
		// Removing before any content list exists is a no-op and leaves the cache as it is.
		if(contents != null) {
			contents.remove(content);
			children.clear();
		}
	}
	
	@Override
	public List<IPointer<?>> getPointers() {
		return MiscUtils.reduceList(contents, IPointer.class);
	}

	
	// IDataResourcePointersContainer
	public List<DataResourcePointer> getDataResourcePointers() {
		return MiscUtils.reduceList(contents, DataResourcePointer.class);
	}

	@Override
	public void addDataResourcePointer(DataResourcePointer dataResourcePointer) {
		// Besides storing the pointer, this tells the target resource that this map uses it, so
		// the pointer's target must be non-null.
		addContent(dataResourcePointer);
		dataResourcePointer.getTarget().reportUsage(this);
	}
	
	@Override
	public void removeDataResourcePointer(DataResourcePointer dataResourcePointer) {
		removeContent(dataResourcePointer);
	}
	
	
	// IImagePointersContainer
	@Override
	public List<ImagePointer> getImagePointers() {
		return MiscUtils.reduceList(contents, ImagePointer.class);
	}
	
	public void addImagePointer(ImagePointer imagePointer) {
		addContent(imagePointer);
		// As with data resource pointers, the target is told that this map uses it.
		imagePointer.getTarget().reportUsage(this);
	}
	
	public void removeImagePointer(ImagePointer imagePointer) {
		removeContent(imagePointer);
	}
	
	
	// DataMaps
	public List<DataMap> getDataMaps() {
		return MiscUtils.reduceList(contents, DataMap.class);
	}
	
	public void addDataMap(DataMap dataMap) {
		addContent(dataMap);
	}
	
	public void removeDataMap(DataMap dataMap) {
		removeContent(dataMap);
	}
	
	
	// TraversableForMetadata
	public List<IMetadataContent> getMetadata() {
		return MiscUtils.reduceList(metadata, IMetadataContent.class);
	}
	
	public void addMetadata(IMetadataContent mdc) {
		if(metadata == null) {
			metadata = new ArrayList<IMetadataContent>();
		}
		metadata.add(mdc);
		children.clear();
	}
	
	public void removeMetadata(IMetadataContent mdc) {
		if(metadata != null) {
			metadata.remove(mdc);
			children.clear();
		}
	}
	

	// ICommentsContainer
	@Override
	public List<Comment> getComments() {
		return MiscUtils.reduceList(metadata, Comment.class);
	}
	
	@Override
	public void addComment(Comment comment) {
		// Comments are stored in the metadata list, so they appear under the VirtualMetadata child
		// rather than among the contents.
		addMetadata(comment);
	}
	
	@Override
	public void removeComment(Comment comment) {
		removeMetadata(comment);
	}


	// IResource
	@Override
	public void reportUsage(IResourceUser user) {
		if(users == null) {
			users = new ArrayList<IResourceUser>();
		}
		// A user already in the list (by equals) is not added again, so repeated reports from one
		// container leave a single entry.
		if(!users.contains(user)) {
			users.add(user);
		}
	}
	
	@Override
	public List<IResourceUser> getConsumers() {
		// Returns the internal list itself, or null when no usage was ever reported.
		return users;
	}


	// parser logic
	public static PageMap create(BeginRecord startElement) {
		Objects.requireNonNull(startElement);
		
		// get current parent
		L2Context context = startElement.getContext();
		// The parser keeps the currently open object under this context key; a map begun inside a
		// container that accepts page maps nests there.
		L2DOMObject mostRecentObject = (L2DOMObject) context.get("MOST_RECENT_OBJECT");
		IPageMapsContainer pageMapContainer;
		if(mostRecentObject instanceof IPageMapsContainer) {
			pageMapContainer = (IPageMapsContainer) mostRecentObject;
		} else {
			// Without such a container the map gets a virtual resource file of type PAGEMAP. The
			// file is named after the record's long name when present, else after the input file.
			if(startElement.getLongName() != null && !startElement.getLongName().isEmpty()) {
				pageMapContainer = VirtualResourceFile.createVirtual(context.get(ModcaDOM.class), startElement.getLongName(), ResourceObjectTypes.PAGEMAP);
			} else {
				pageMapContainer = VirtualResourceFile.createVirtual(context.get(ModcaDOM.class), context.get(L2FileData.class).getFile(), ResourceObjectTypes.PAGEMAP);
			}
		}

		// create and attach to DOM-Tree
		if(pageMapContainer != null) {
			PageMap pageMap = new PageMap(pageMapContainer, startElement);
			pageMapContainer.addPageMap(pageMap);
			// Making the new map the most recent object lets the records that follow attach to it
			// until rewind hands the role back.
			pageMapContainer.setGlobalContextVariable("MOST_RECENT_OBJECT", pageMap);
			// Also stores the map on its begin record under the PageMap class key.
			startElement.setContextVariable(PageMap.class, pageMap);
			return pageMap;
		}
		// Reached only when createVirtual yields null.
		return null;
	}
	
	public void rewind(L2ParentElement endElement) {
		// Records the end element, then restores the outer context: a virtual file parent is
		// rewound itself, while any other parent becomes the most recent object again.
		setEndElement(endElement);
		if(getParent() instanceof VirtualResourceFile) {
			((VirtualResourceFile)getParent()).rewind();
		} else {
			setGlobalContextVariable("MOST_RECENT_OBJECT", getParent());
		}
	}
}
