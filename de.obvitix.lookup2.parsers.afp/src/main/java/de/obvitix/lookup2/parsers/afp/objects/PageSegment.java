/*
 * Models a page segment as a DOM node that holds metadata and contents such as barcodes, images,
 * graphics and text, and tracks the resource users that reference it. Parsing enters through
 * create. It nests the segment in the container stored under the MOST_RECENT_OBJECT context key,
 * or in a virtual resource file, and makes the segment the most recent object; rewind hands that
 * role back at the end record. readDimensions derives the size, orientations, reference coordinate
 * system and region once from the contents. The children list is a lazily rebuilt cache that every
 * add and remove clears.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import de.obvitix.common.MiscUtils;
import de.obvitix.common.units.Area;
import de.obvitix.common.units.Dimension;
import de.obvitix.common.units.Point;
import de.obvitix.common.units.Region;
import de.obvitix.common.units.Units;
import de.obvitix.lookup2.parsers.afp.ResourceObjectTypes;
import de.obvitix.lookup2.parsers.afp.modca.TraversableForMetadata;
import de.obvitix.lookup2.parsers.afp.modca.records.BPS;
import de.obvitix.lookup2.parsers.afp.modca.records.BeginRecord;
import de.obvitix.lookup2.parsers.api.L2Context;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;
import de.obvitix.lookup2.plugins.api.L2FileData;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PageSegment extends AbstractDimensionalAfpObject implements
		INamedObject, IDimensionalObject, TraversableForMetadata, IResource,
		IBarcodesContainer, IGraphicsContainer, IImagesContainer,
		ITextMajorTextsContainer, ICommentsContainer {

	// fields
	private List<L2DOMObject> children = new ArrayList<L2DOMObject>();
	/**
	 * Null until the first addMetadata or addComment.
	 */
	private List<IMetadataContent> metadata;
	/**
	 * Null until the first content is added. Every typed accessor and readDimensions read from
	 * this one list, so list order decides which content supplies the orientations.
	 */
	private List<IPageSegmentContent> contents;
	/**
	 * Users gathered by reportUsage; null until the first report.
	 */
	private List<IResourceUser> users;
	/**
	 * Set on the first readDimensions call so the derivation runs once per instance; contents
	 * added afterwards do not change the stored dimensions.
	 */
	private boolean read;

	// constructor
	public PageSegment(L2DOMObject parent, L2ParentElement startElement) {
		super(parent, ResourceObjectTypes.PAGESEGMENT.getIcon().getImage(),
				startElement);
	}

	// getter & setter
	@Override
	public String getType() {
		return "Page Segment";
	}

	@Override
	public String getLabel() {
		// Gives "Page Segment: X" for identifier "X", or the type alone when the identifier is
		// null or empty.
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
		// A parent resource container's identifier takes precedence over the segment's own long
		// name.
		return getParent() instanceof IResourceContainer ? ((IResourceContainer) getParent())
				.getIdentifier() : getLongName();
	}

	private BeginRecord beginRecord() {
		// Takes the start element when it is a BPS record, otherwise the next BPS found from it;
		// null without a start element.
		return getStartElement() != null ? (getStartElement() instanceof BPS ? (BeginRecord) getStartElement()
				: (BeginRecord) getStartElement().findNext(BPS.class)) : null;
	}

	@Override
	public List<String> alternateNames() {
		return null;
	}

	// hierarchie functionality
	@Override
	public boolean hasChildren() {
		// Answers from the two lists directly, so it needs no prior getChildren call.
		if (metadata != null && !metadata.isEmpty())
			return true;
		if (contents != null && !contents.isEmpty())
			return true;
		return false;
	}

	@Override
	public List<L2DOMObject> getChildren() {
		// Rebuilds only when the cache is empty: one VirtualMetadata node wrapping all metadata
		// comes first, then the contents in insertion order.
		if (children.isEmpty()) {
			if (metadata != null && !metadata.isEmpty()) {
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

	// contents
	public List<IPageSegmentContent> getContents() {
		return MiscUtils.reduceList(contents, IPageSegmentContent.class);
	}

	public void addContent(IPageSegmentContent content) {
		if (contents == null) {
			contents = new ArrayList<IPageSegmentContent>();
		}
		// Clearing the cache forces the next getChildren to show the new content.
		contents.add(content);
		children.clear();
	}

	public void removeContent(IPageSegmentContent content) {
		// Removing before any content exists does nothing.
		if (contents != null) {
			contents.remove(content);
			children.clear();
		}
	}

	// IBarcodesContainer
	@Override
	public List<Barcode> getBarcodes() {
		return MiscUtils.reduceList(contents, Barcode.class);
	}

	@Override
	public void addBarcode(Barcode barcode) {
		addContent(barcode);
	}

	@Override
	public void removeBarcode(Barcode barcode) {
		removeContent(barcode);
	}

	// IImagesContainer
	@Override
	public List<Image> getImages() {
		return MiscUtils.reduceList(contents, Image.class);
	}

	@Override
	public void addImage(Image image) {
		addContent(image);
	}

	@Override
	public void removeImage(Image image) {
		removeContent(image);
	}

	// IGraphicsContainer
	@Override
	public List<Graphics> getGraphics() {
		return MiscUtils.reduceList(contents, Graphics.class);
	}

	// ITextMajorTextsContainer
	@Override
	public List<TextMajorText> getTextMajorTexts() {
		return MiscUtils.reduceList(contents, TextMajorText.class);
	}

	@Override
	public void addTextMajorText(TextMajorText presentationText) {
		addContent(presentationText);
	}

	@Override
	public void removeTextMajorText(TextMajorText presentationText) {
		removeContent(presentationText);
	}

	// TraversableForMetadata
	public List<IMetadataContent> getMetadata() {
		return MiscUtils.reduceList(metadata, IMetadataContent.class);
	}

	public void addMetadata(IMetadataContent mdc) {
		if (metadata == null) {
			metadata = new ArrayList<IMetadataContent>();
		}
		metadata.add(mdc);
		children.clear();
	}

	public void removeMetadata(IMetadataContent mdc) {
		if (metadata != null) {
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
		// Comments live in the metadata list and show up under the VirtualMetadata child.
		addMetadata(comment);
	}

	@Override
	public void removeComment(Comment comment) {
		removeMetadata(comment);
	}

	@Override
	public void addGraphics(Graphics graphics) {
		addContent(graphics);
	}

	@Override
	public void removeGraphics(Graphics graphics) {
		removeContent(graphics);
	}

	// IResource
	@Override
	public void reportUsage(IResourceUser user) {
		if (users == null) {
			users = new ArrayList<IResourceUser>();
		}
		// A user already recorded (by equals) is not added a second time.
		if (!users.contains(user)) {
			users.add(user);
		}
	}

	@Override
	public List<IResourceUser> getConsumers() {
		// Hands out the internal list, or null if no usage was reported.
		return users;
	}

	// parser logic
	public static PageSegment create(BeginRecord startElement) {
		Objects.requireNonNull(startElement);

		// get current parent
		L2Context context = startElement.getContext();
		// This is the parser's currently open object; when it accepts page segments, the new
		// segment nests inside it.
		L2DOMObject mostRecentObject = (L2DOMObject) context
				.get("MOST_RECENT_OBJECT");
		IPageSegmentsContainer pageSegmentContainer;
		if (mostRecentObject instanceof IPageSegmentsContainer) {
			pageSegmentContainer = (IPageSegmentsContainer) mostRecentObject;
		} else {
			// Otherwise a virtual resource file of type PAGESEGMENT is created. It is named after
			// the record's long name when present, else after the input file.
			if (startElement.getLongName() != null
					&& !startElement.getLongName().isEmpty()) {
				pageSegmentContainer = VirtualResourceFile.createVirtual(
						context.get(ModcaDOM.class),
						startElement.getLongName(),
						ResourceObjectTypes.PAGESEGMENT);
			} else {
				pageSegmentContainer = VirtualResourceFile
						.createVirtual(
								context.get(ModcaDOM.class),
								context.get(L2FileData.class)
										.getFile(),
								ResourceObjectTypes.PAGESEGMENT);
			}
		}

		// create and attach to DOM-Tree
		if (pageSegmentContainer != null) {
			PageSegment pageSegment = new PageSegment(pageSegmentContainer,
					startElement);
			pageSegmentContainer.addPageSegment(pageSegment);
			// Making the segment the most recent object routes the following records into it until
			// rewind.
			pageSegmentContainer.setGlobalContextVariable("MOST_RECENT_OBJECT",
					pageSegment);
			// The segment is also stored on its begin record under the PageSegment class key.
			startElement.setContextVariable(PageSegment.class, pageSegment);
			return pageSegment;
		}
		// Reached only when createVirtual returns null.
		return null;
	}

	public void rewind(L2ParentElement endElement) {
		// Stores the end element, then restores the outer context: a virtual file parent is
		// rewound itself, while any other parent becomes the most recent object again.
		setEndElement(endElement);
		if (getParent() instanceof VirtualResourceFile) {
			((VirtualResourceFile) getParent()).rewind();
		} else {
			setGlobalContextVariable("MOST_RECENT_OBJECT", getParent());
		}
	}

	@Override
	public Units getBaseUnit() {
		// No base unit, resolution, origin or inner origin is derived for a page segment; these
		// getters return null.
		return null;
	}

	@Override
	public Point getResolution() {
		return null;
	}

	@Override
	public Point getOrigin() {
		return null;
	}

	@Override
	public Point getInnerOrigin() {
		return null;
	}
	
	@Override
	public Region getRegion() {
		// Returns the inherited region field as it stands; this getter does not call
		// readDimensions itself.
		return region;
	}

	@Override
	protected void readDimensions() {
		// A second call returns at once, even if the contents changed since the first.
		if(read) {
			return;
		}
		read = true;
		// Contents may be missing here; the loop takes the largest size over all contents
		// and, for each orientation and the coordinate system, the first non-null value in list
		// order.
		for (int i = 0; contents != null && i < contents.size(); i++) {
			IPageSegmentContent content = contents.get(i);
			Dimension tempSize = content.getSize();
			if (tempSize != null) {
				size = size == null ? tempSize : size.max(tempSize);
			}
			if (orientation == null) {
				// Example: if the first content reports no orientation and the second reports one,
				// the second's value is kept and later contents cannot replace it.
				orientation = content.getOrientation();
			}
			if (innerOrientation == null) {
				innerOrientation = content.getInnerOrientation();
			}
			if (refCoordinateSystem == null) {
				refCoordinateSystem = content
						.getReferenceCoordinateSystem();
			}
		}
		// A region that is already set is left alone. Otherwise, when a size was found, the region
		// becomes an area from Point.ZERO spanning that size.
		if (region == null) {
			if (size != null) {
				region = new Region(new Area(
						Point.ZERO,
						size != null ? size : Dimension.ZERO));
			}
			// Rotation needs a region, so it is skipped when no size was found above.
			if (orientation != null && region != null) {
				region = region.rotate(region.getP1(),
						orientation.toDouble());
			}
		}
	}
}
