/*
 * Models one image object in the parsed document tree and works out its resolution, size and
 * on-page origin. create() hangs a new Image under the container stored in the shared context as
 * "MOST_RECENT_OBJECT", or under a virtual resource file if there is none. It then stores itself
 * as that most recent object, so a later MetadataObject.create can attach to it. rewind() hands
 * the slot back when the end record arrives. Children are built lazily from the metadata and
 * contents lists and cached until any add or remove.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import de.obvitix.common.units.Dimension;
import de.obvitix.common.units.Point;
import de.obvitix.common.units.Units;
import de.obvitix.lookup2.parsers.afp.ResourceObjectTypes;
import de.obvitix.lookup2.parsers.afp.UnitBases;
import de.obvitix.lookup2.parsers.afp.modca.TraversableForMetadata;
import de.obvitix.lookup2.parsers.afp.modca.fields.XBaseTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.XMapTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.XSizeTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.XUnitsTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.XoaOsetTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.YSizeTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.YUnitsTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.YoaOsetTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.BII;
import de.obvitix.lookup2.parsers.afp.modca.records.BIM;
import de.obvitix.lookup2.parsers.afp.modca.records.BeginRecord;
import de.obvitix.lookup2.parsers.afp.modca.records.IIDTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.IOCTpl;
import de.obvitix.lookup2.parsers.api.L2Context;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;
import de.obvitix.lookup2.parsers.api.rich.L2RichParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.plugins.api.L2Exception;
import de.obvitix.lookup2.plugins.api.L2FileData;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Image extends AbstractDimensionalAfpObject implements INamedObject, IDimensionalObject,
	TraversableForMetadata, IPageContent, IPageSegmentContent, IResource,
	ICommentsContainer, IMetadataObjectContainer {

	/**
	 * Cache filled by getChildren and emptied by every add/remove so the next call rebuilds it;
	 * empty also means "not built", so an object with no children rebuilds an empty list on each
	 * call.
	 */
	private List<L2DOMObject> children = new ArrayList<>();
	
	/**
	 * These three lists stay null until their first add, so getters and hasChildren must cope with
	 * null; getConsumers returns null when no usage was ever reported.
	 */
	private List<IMetadataContent> metadata;
	private List<IImageContent> contents;
	private List<IResourceUser> users;
	
	public Image(final L2DOMObject parent, final L2ParentElement startElement) {
		super(parent, ResourceObjectTypes.IOCA.getIcon().getImage(), startElement);
	}

	@Override
	public String getType() {
		return "Image";
	}

	@Override
	public String getLabel() {
		// For example, identifier "IMG1" yields "Image: IMG1", while a null or empty identifier
		// yields just "Image".
		String label = getType();
		String name = getIdentifier();
		if (name != null && !name.isEmpty()) {
			label += ": " + name;
		}
		return label;
	}

	@Override
	public String getTokenName() {
		// beginRecord() is evaluated twice here, repeating its forward search each time.
		return beginRecord() != null ? beginRecord().getTokenName() : null;
	}

	@Override
	public String getLongName() {
		return beginRecord() != null ? beginRecord().getLongName() : null;
	}

	@Override
	public String getIdentifier() {
		// Inside a resource container the container's identifier names the image; otherwise the
		// long name from the begin record does.
		return getParent() instanceof IResourceContainer ? ((IResourceContainer)getParent()).getIdentifier() : getLongName();
	}

	/**
	 * Uses the start element itself when it is a BIM or BII; otherwise searches forward for a BIM,
	 * and looks for a BII only if no BIM follows; null when there is no start element.
	 */
	private BeginRecord beginRecord() {
		BeginRecord record = null;
		if (getStartElement() != null) {
			if (getStartElement() instanceof BIM || getStartElement() instanceof BII) {
				record = (BeginRecord) getStartElement();
			} else {
				record = (BeginRecord) getStartElement().findNext(BIM.class);
				if (record == null) {
					record = (BeginRecord) getStartElement().findNext(BII.class);
				}
			}
		}
		return record;
	}

	@Override
	public List<String> alternateNames() {
		// Returns null rather than an empty list.
		return null;
	}

	@Override
	public boolean hasChildren() {
		// Mirrors exactly the two sources getChildren draws from, so both agree on whether the
		// node has children.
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
				// All metadata entries are grouped under one VirtualMetadata node, placed before
				// the image contents.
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
	
	public List<IImageContent> getContents() {
		return AbstractAfpObject.reduceList(contents, IImageContent.class);
	}
	
	public void addContent(final IImageContent content) {
		if (contents == null) {
			contents = new ArrayList<>();
		}
		contents.add(content);
		// Clearing the cache forces getChildren to rebuild with the new entry included.
		children.clear(); //must reset
	}
	
	public void removeContent(final IImageContent content) {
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
		// Comments live in the same metadata list, so delegating keeps the child cache reset in
		// one place.
		addMetadata(comment);
	}

	@Override
	public void removeComment(final Comment comment) {
		removeMetadata(comment);
	}

	@Override
	public List<MetadataObject> getMetadataObjects() {
		// Metadata objects also share the metadata list and are told apart only by their type.
		return AbstractAfpObject.reduceList(metadata, MetadataObject.class);
	}

	@Override
	public void addMetadataObject(final MetadataObject metadataObject) {
		addMetadata(metadataObject);
	}

	@Override
	public void removeMetadataObject(final MetadataObject metadataObject) {
		removeMetadata(metadataObject);
	}
	
	@Override
	public void reportUsage(IResourceUser user) {
		if (users == null) {
			users = new ArrayList<>();
		}
		// A user already in the list, by equals, is not added again.
		if (!users.contains(user)) {
			users.add(user);
		}
	}
	
	@Override
	public List<IResourceUser> getConsumers() {
		return users;
	}

	public static Image create(final BeginRecord startElement) {
		// A null start record throws NullPointerException before any context lookup.
		Objects.requireNonNull(startElement);
		L2Context context = startElement.getContext();
		L2DOMObject mostRecentObject = (L2DOMObject) context.get("MOST_RECENT_OBJECT");
		IImagesContainer imageContainer;
		// Container choice: the most recent object if it accepts images; else a virtual IOCA
		// resource file named by the non-empty long name; else one named after the input file.
		if (mostRecentObject instanceof IImagesContainer) {
			imageContainer = (IImagesContainer) mostRecentObject;
		} else if (startElement.getLongName() != null && !startElement.getLongName().isEmpty()) {
			imageContainer = VirtualResourceFile.createVirtual(context.get(ModcaDOM.class), 
							startElement.getLongName(), //use directly with longName 
							ResourceObjectTypes.IOCA);
		} else { //use the file name as resource definition
			imageContainer = VirtualResourceFile.createVirtual(context.get(ModcaDOM.class), 
							context.get(L2FileData.class).getFile(),
							ResourceObjectTypes.IOCA);
		}
		if (imageContainer != null) {
			Image image = new Image(imageContainer, startElement);
			imageContainer.addImage(image);
			// Making the image the most recent object lets metadata objects created before its end
			// record attach to it.
			imageContainer.setGlobalContextVariable("MOST_RECENT_OBJECT", image);
			startElement.setContextVariable(Image.class, image);
			return image;
		}
		// Returned when no container was obtained; the context is then left untouched.
		return null;
	}

	public void rewind(final L2ParentElement endElement) {
		setEndElement(endElement);
		// A virtual resource parent is rewound itself; any other parent is put back as the most
		// recent object so following siblings attach to it.
		if (getParent() instanceof VirtualResourceFile) {
			((VirtualResourceFile)getParent()).rewind();
		} else {
			setGlobalContextVariable("MOST_RECENT_OBJECT", getParent());
		}
	}
	
	@Override
	protected void readDimensions() {
		// A non-null resolution means dimensions were already derived, so repeated calls do
		// nothing.
		if (resolution == null) {
			super.readDimensions();
			L2ParentElement start = getStartElement();
			// The IID/IOC fallback runs only when the superclass found no resolution and the image
			// starts with a BII.
			if (resolution == null && start instanceof BII) {
				try {
					RichRecord iid = (RichRecord) ((L2RichParentElement)start.getParent()).findDownTpl(IIDTpl.class);
					if (iid != null) {
						UnitBases xBase = (UnitBases) ((RichField)iid.findDownTpl(XBaseTpl.class)).matchingEntity();
						long xUnits = ((RichField)iid.findDownTpl(XUnitsTpl.class)).getValue().asLong();
						long yUnits = ((RichField)iid.findDownTpl(YUnitsTpl.class)).getValue().asLong();
						// Any base other than IN10 is taken as centimetres.
						baseUnit = xBase == UnitBases.IN10 ? Units.IN : Units.CM;
						//CHECK UNITS HERE
						
						resolution = new Point(xUnits / 10, yUnits / 10, baseUnit); //xUnitsAsPixel
						
						long width = ((RichField)iid.findDownTpl(XSizeTpl.class)).getValue().asLong();
						long height = ((RichField)iid.findDownTpl(YSizeTpl.class)).getValue().asLong();
						// Size in base units is pixel count over resolution, e.g. a width of 1200
						// at 240 per inch gives 5 inches.
						size = new Dimension(width / resolution.getX(baseUnit), height / resolution.getY(baseUnit), baseUnit);
					}
					
					RichRecord ioc = (RichRecord) ((L2RichParentElement)start.getParent()).findDownTpl(IOCTpl.class);
					if (ioc != null) {
						long xOset = ((RichField)ioc.findDownTpl(XoaOsetTpl.class)).getValue().asLong();
						long yOset = ((RichField)ioc.findDownTpl(YoaOsetTpl.class)).getValue().asLong();
						
						L2DOMObject dimensionalParent = getParent();
						// Walks up past non-dimensional ancestors to the nearest one that carries
						// its own resolution and unit.
						while (dimensionalParent != null && !(dimensionalParent instanceof IDimensionalObject)) {
							dimensionalParent = dimensionalParent.getParent();
						}
						if (dimensionalParent != null) {
							Point pResol = ((IDimensionalObject)dimensionalParent).getResolution();
							Units pBUnit = ((IDimensionalObject)dimensionalParent).getBaseUnit();
							// The parent's resolution and unit fill in only what the IID record
							// left null.
							if (pResol != null && resolution == null) {
								resolution = pResol;
							}
							if (pBUnit != null && baseUnit == null) {
								baseUnit = pBUnit;
							}
							if (pResol != null && pBUnit != null) {
								// Offsets are in the parent's units, e.g. 480 at 240 per inch puts
								// the origin 2 inches in.
								origin = new Point(xOset / pResol.getX(pBUnit), yOset / pResol.getY(pBUnit), pBUnit);
							}
						}
						
						// P22P mapping doubles the image size
						XMapTpl.XMapValues xmv = (XMapTpl.XMapValues) ((RichField)ioc.findDownTpl(XMapTpl.class)).matchingEntity();
						if (xmv == XMapTpl.XMapValues.P22P) {
							size = new Dimension(size.getWidth().multiplyBy(2.0), size.getHeight().multiplyBy(2.0));
						}
					}
				
				} catch (L2Exception e) {  } //skip dimensions
			}
		}
	}

}
