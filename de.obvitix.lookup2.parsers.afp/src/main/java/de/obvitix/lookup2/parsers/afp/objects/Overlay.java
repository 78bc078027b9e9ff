/*
 * Models one AFP overlay as a tree node that holds page content, metadata, resource mappings and
 * the consumers that reported using it. The static create method attaches a new overlay to the
 * container found under the context key MOST_RECENT_OBJECT, or to a newly created virtual resource
 * file, and makes the overlay the most recent object. rewind undoes that when the end record
 * arrives, so each create must be paired with one rewind. Dimensions are read lazily from the PGD
 * record near the start element and cached in protected fields. A properties-table section then
 * shows them.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import de.obvitix.common.units.Area;
import de.obvitix.common.units.Dimension;
import de.obvitix.common.units.Length;
import de.obvitix.common.units.Point;
import de.obvitix.common.units.Region;
import de.obvitix.common.units.Units;
import de.obvitix.lookup2.parsers.afp.AFPParserFactory;
import de.obvitix.lookup2.parsers.afp.Messages;
import de.obvitix.lookup2.parsers.afp.Orientation;
import de.obvitix.lookup2.parsers.afp.ResourceObjectTypes;
import de.obvitix.lookup2.parsers.afp.UnitBases;
import de.obvitix.lookup2.parsers.afp.modca.TraversableForMetadata;
import de.obvitix.lookup2.parsers.afp.modca.fields.RefCSysTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.XpgBaseTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.XpgSizeTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.XpgUnitsTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.YpgSizeTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.YpgUnitsTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.BMO;
import de.obvitix.lookup2.parsers.afp.modca.records.BeginRecord;
import de.obvitix.lookup2.parsers.afp.modca.records.PGDTpl;
import de.obvitix.lookup2.parsers.api.L2Context;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.L2ParserFactory;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;
import de.obvitix.lookup2.parsers.api.rich.L2RichParentElement;
import de.obvitix.lookup2.parsers.impl.objects.PropertiesTableEntry;
import de.obvitix.lookup2.parsers.impl.objects.PropertiesTableEntryHeadingIgnore;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.plugins.api.L2Exception;
import de.obvitix.lookup2.plugins.api.L2FileData;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * One contents list backs all the content-container interfaces, one metadata list backs the
 * comment, index and metadata-object interfaces, and one mappings list backs every mapping
 * interface; the typed getters pass the shared list and a class to reduceList.
 */
public class Overlay extends AbstractAfpObject implements INamedObject, IDimensionalObject, TraversableForMetadata,
		IResource, IPageContent,
		IFontDataResourceMappingsContainer, IDataResourceMappingsContainer, IPageSegmentMappingsContainer,
		ICodedFontMappingsContainer, ICharacterSetMappingsContainer, ICodePageMappingsContainer,
		IImageMappingsContainer,
		IBarcodePointersContainer, IDataResourcePointersContainer, IGraphicsPointersContainer, IImagePointersContainer,
		IPageSegmentPointersContainer, IPresentationTextObjectPointersContainer,
		IBarcodesContainer, IGraphicsContainer, IImagesContainer, IDataResourcesContainer,
		IPresentationTextObjectsContainer, ITextMajorTextsContainer,
		ICommentsContainer, IIndicesContainer, IMetadataObjectContainer {

	/**
	 * Shared formatter for size values, giving at most two decimals with grouping, e.g. 1234.567
	 * becomes "1,234.57".
	 */
	private static final DecimalFormat DF = new DecimalFormat("#,##0.##");

	/**
	 * Cached tree children, rebuilt by getChildren only when empty; every change to contents or
	 * metadata clears it so the tree shows the change.
	 */
	private List<L2DOMObject>	children	= new ArrayList<>();

	/**
	 * Lists stay null until the first add, so readers must allow null before touching them
	 * directly.
	 */
	private List<IMetadataContent>	metadata;
	private List<IPageContent>		contents;
	/**
	 * Mappings are not tree children, so changing them does not clear the children cache.
	 */
	private List<IMapping<?>>		mappings;
	/**
	 * Objects that reported using this overlay through reportUsage, without duplicates.
	 */
	private List<IResourceUser>		users;

	/**
	 * These four fields are filled by readDimensions or, for region, by getRegion; read them
	 * through the getters so the lazy loading runs.
	 */
	protected Units						baseUnit;
	protected Point						resolution;
	protected Dimension					size;
	protected Region					region;

	public Overlay(L2DOMObject parent, L2ParentElement startElement) {
		super(parent, ResourceObjectTypes.OVERLAY.getIcon().getImage(), startElement);
	}

	@Override
	public String getType() {
		return "Overlay";
	}

	@Override
	public String getLabel() {
		// The identifier is appended only when it is non-null and non-empty, giving e.g. "Overlay:
		// O1ABC" or just "Overlay".
		String label = getType();
		String name = getIdentifier();
		if (name != null && !name.isEmpty())
			label = label + ": " + name;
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

	/**
	 * Inside a resource container the container's identifier names the overlay; otherwise the long
	 * name of the begin record is used.
	 */
	@Override
	public String getIdentifier() {
		return getParent() instanceof IResourceContainer ?
				((IResourceContainer) getParent()).getIdentifier() :
					getLongName();
	}

	/**
	 * Uses the start element when it is itself a BMO, otherwise searches forward from it for the
	 * next BMO; returns null when there is no start element.
	 */
	private BeginRecord beginRecord() {
		return getStartElement() != null ?
				getStartElement() instanceof BMO ?
						(BeginRecord) getStartElement() :
							(BeginRecord) getStartElement().findNext(BMO.class) :
								null;
	}

	@Override
	public List<String> alternateNames() {
		return null;
	}

	/**
	 * Must agree with getChildren, which builds children from exactly these two lists.
	 */
	@Override
	public boolean hasChildren() {
		if (metadata != null && !metadata.isEmpty())
			return true;
		if (contents != null && !contents.isEmpty())
			return true;
		return false;
	}

	/**
	 * Metadata, when present, is grouped under a single VirtualMetadata node placed first,
	 * followed by each content object in insertion order.
	 */
	@Override
	public List<L2DOMObject> getChildren() {
		// Rebuilding only when empty makes repeated calls cheap; an overlay with no metadata or
		// contents rebuilds an empty list each time.
		if (children.isEmpty()) {
			if (metadata != null && !metadata.isEmpty())
				children.add(new VirtualMetadata(this, metadata));
			if (contents != null && !contents.isEmpty())
				children.addAll(contents);
		}
		return children;
	}

	public boolean hasTreeChildren() {
		return hasChildren();
	}

	public List<L2DOMObject> getTreeChildren() {
		return getChildren();
	}

	public List<IPageContent> getContents() {
		return AbstractAfpObject.reduceList(contents, IPageContent.class);
	}

	/**
	 * Every typed add method for content and pointers goes through here, so the cache reset
	 * applies to all of them.
	 */
	public void addContent(IPageContent content) {
		if (contents == null)
			contents = new ArrayList<>();
		contents.add(content);
		children.clear();
	}

	/**
	 * Does nothing when no content was ever added.
	 */
	public void removeContent(IPageContent content) {
		if (contents != null) {
			contents.remove(content);
			children.clear();
		}
	}

	/**
	 * Typed getters all read the one contents list, so a pointer and the object it points to
	 * appear in different getters.
	 */
	@Override
	public List<Barcode> getBarcodes() {
		return AbstractAfpObject.reduceList(contents, Barcode.class);
	}

	@Override
	public void addBarcode(Barcode barcode) {
		addContent(barcode);
	}

	@Override
	public void removeBarcode(Barcode barcode) {
		removeContent(barcode);
	}

	@Override
	public List<Image> getImages() {
		return AbstractAfpObject.reduceList(contents, Image.class);
	}

	@Override
	public void addImage(Image image) {
		addContent(image);
	}

	@Override
	public void removeImage(Image image) {
		removeContent(image);
	}

	@Override
	public List<Graphics> getGraphics() {
		return AbstractAfpObject.reduceList(contents, Graphics.class);
	}

	@Override
	public void addGraphics(Graphics graphics) {
		addContent(graphics);
	}

	@Override
	public void removeGraphics(Graphics graphics) {
		removeContent(graphics);
	}

	@Override
	public List<PresentationTextObject> getPresentationTextObjects() {
		return AbstractAfpObject.reduceList(contents, PresentationTextObject.class);
	}

	@Override
	public void addPresentationTextObject(PresentationTextObject presentationText) {
		addContent(presentationText);
	}

	@Override
	public void removePresentationTextObject(PresentationTextObject presentationText) {
		removeContent(presentationText);
	}

	@Override
	public List<TextMajorText> getTextMajorTexts() {
		return AbstractAfpObject.reduceList(contents, TextMajorText.class);
	}

	@Override
	public void addTextMajorText(TextMajorText presentationText) {
		addContent(presentationText);
	}

	@Override
	public void removeTextMajorText(TextMajorText presentationText) {
		removeContent(presentationText);
	}

	@Override
	public List<DataResource> getDataResources() {
		return AbstractAfpObject.reduceList(contents, DataResource.class);
	}

	@Override
	public void addDataResource(DataResource objectContainer) {
		addContent(objectContainer);
	}

	@Override
	public void removeDataResource(DataResource objectContainer) {
		removeContent(objectContainer);
	}

	@Override
	public List<IPointer<?>> getPointers() {
		return AbstractAfpObject.reduceList(contents, IPointer.class);
	}

	@Override
	public List<PageSegmentPointer> getPageSegmentPointers() {
		return AbstractAfpObject.reduceList(contents, PageSegmentPointer.class);
	}

	/**
	 * Pointer adds also register this overlay with the pointer's target, so the target lists the
	 * overlay among its consumers; the remove methods do not undo that registration.
	 */
	@Override
	public void addPageSegmentPointer(PageSegmentPointer pageSegmentPointer) {
		addContent(pageSegmentPointer);
		// getTarget must return non-null here, otherwise the call throws after the pointer has
		// already been added to contents.
		pageSegmentPointer.getTarget().reportUsage(this);
	}

	@Override
	public void removePageSegmentPointer(PageSegmentPointer pageSegmentPointer) {
		removeContent(pageSegmentPointer);
	}

	@Override
	public List<DataResourcePointer> getDataResourcePointers() {
		return AbstractAfpObject.reduceList(contents, DataResourcePointer.class);
	}

	@Override
	public void addDataResourcePointer(DataResourcePointer dataResourcePointer) {
		addContent(dataResourcePointer);
		dataResourcePointer.getTarget().reportUsage(this);
	}

	@Override
	public void removeDataResourcePointer(DataResourcePointer dataResourcePointer) {
		removeContent(dataResourcePointer);
	}

	@Override
	public List<ImagePointer> getImagePointers() {
		return AbstractAfpObject.reduceList(contents, ImagePointer.class);
	}

	@Override
	public void addImagePointer(ImagePointer imagePointer) {
		addContent(imagePointer);
		imagePointer.getTarget().reportUsage(this);
	}

	@Override
	public void removeImagePointer(ImagePointer imagePointer) {
		removeContent(imagePointer);
	}

	@Override
	public List<BarcodePointer> getBarcodePointers() {
		return AbstractAfpObject.reduceList(contents, BarcodePointer.class);
	}

	@Override
	public void addBarcodePointer(BarcodePointer barcodePointer) {
		addContent(barcodePointer);
		barcodePointer.getTarget().reportUsage(this);
	}

	@Override
	public void removeBarcodePointer(BarcodePointer barcodePointer) {
		removeContent(barcodePointer);
	}

	@Override
	public List<PresentationTextObjectPointer> getPresentationTextPointers() {
		return AbstractAfpObject.reduceList(contents, PresentationTextObjectPointer.class);
	}

	@Override
	public void addPresentationTextPointer(PresentationTextObjectPointer presentationTextPointer) {
		addContent(presentationTextPointer);
		presentationTextPointer.getTarget().reportUsage(this);
	}

	@Override
	public void removePresentationTextPointer(PresentationTextObjectPointer presentationTextPointer) {
		removeContent(presentationTextPointer);
	}

	@Override
	public List<GraphicsPointer> getGraphicsPointers() {
		return AbstractAfpObject.reduceList(contents, GraphicsPointer.class);
	}

	@Override
	public void addGraphicsPointer(GraphicsPointer graphicsPointer) {
		addContent(graphicsPointer);
		graphicsPointer.getTarget().reportUsage(this);
	}

	@Override
	public void removeGraphicsPointer(GraphicsPointer graphicsPointer) {
		removeContent(graphicsPointer);
	}

	/**
	 * All mapping kinds share one list, so getMappings returns font, data resource, page segment
	 * and image mappings together.
	 */
	@Override
	public List<IMapping<?>> getMappings() {
		return AbstractAfpObject.reduceList(mappings, IMapping.class);
	}

	/**
	 * Appends to the existing mappings instead of replacing them; a null argument adds nothing.
	 */
	public void setMappings(List<IMapping<?>> mappings) {
		if (this.mappings == null)
			this.mappings = new ArrayList<>();
		if (mappings == null)
			mappings = new ArrayList<>();
		this.mappings.addAll(mappings);
	}

	/**
	 * The duplicate check only stops the mapping being stored twice; usage is reported on every
	 * call, and reportUsage itself skips repeated users.
	 */
	@Override
	public void addMapping(IMapping<?> mapping) {
		if (mappings == null)
			mappings = new ArrayList<>();
		if (!mappings.contains(mapping))
			mappings.add(mapping);
		mapping.getMappedObject().reportUsage(this);
	}

	/**
	 * Creates an empty list when none exists, so a later getter sees an empty list rather than
	 * null.
	 */
	@Override
	public void removeMapping(IMapping<?> mapping) {
		if (mappings == null)
			mappings = new ArrayList<>();
		mappings.remove(mapping);
	}

	@Override
	public List<IFontMapping<?>> getFontMappings() {
		return AbstractAfpObject.reduceList(mappings, IFontMapping.class);
	}

	/**
	 * Writes into the same shared mappings list as setMappings, appending.
	 */
	public void setFontMappings(List<IFontMapping<?>> mappings) {
		if (this.mappings == null)
			this.mappings = new ArrayList<>();
		if (mappings == null)
			mappings = new ArrayList<>();
		this.mappings.addAll(mappings);
	}

	@Override
	public void addFontMapping(IFontMapping<?> mapping) {
		if (mappings == null)
			mappings = new ArrayList<>();
		if (!mappings.contains(mapping))
			mappings.add(mapping);
		mapping.getMappedObject().reportUsage(this);
	}

	@Override
	public void removeFontMapping(IFontMapping<?> mapping) {
		if (mappings == null)
			mappings = new ArrayList<>();
		mappings.remove(mapping);
	}

	@Override
	public List<DataResourceMapping> getDataResourceMappings() {
		return AbstractAfpObject.reduceList(mappings, DataResourceMapping.class);
	}

	/**
	 * Linear search over the data resource mappings, returning the first whose local identifier
	 * equals the argument, or null when none matches; the other lookups by local identifier below
	 * work the same way on their own mapping type.
	 */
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
		return AbstractAfpObject.reduceList(mappings, FontDataResourceMapping.class);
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
	public List<PageSegmentMapping> getPageSegmentMappings() {
		return AbstractAfpObject.reduceList(mappings, PageSegmentMapping.class);
	}

	@Override
	public PageSegmentMapping getPageSegmentMapping(long localIdentifier) {
		List<PageSegmentMapping> psMappings = getPageSegmentMappings();
		for (int i = 0; i < psMappings.size(); i++) {
			PageSegmentMapping mapping = psMappings.get(i);
			if (mapping.getLocalIdentifier() == localIdentifier)
				return mapping;
		}
		return null;
	}

	@Override
	public List<CodedFontMapping> getCodedFontMappings() {
		return AbstractAfpObject.reduceList(mappings, CodedFontMapping.class);
	}

	@Override
	public CodedFontMapping getCodedFontMapping(long localIdentifier) {
		List<CodedFontMapping> cfMappings = getCodedFontMappings();
		for (int i = 0; i < cfMappings.size(); i++) {
			CodedFontMapping mapping = cfMappings.get(i);
			if (mapping.getLocalIdentifier() == localIdentifier)
				return mapping;
		}
		return null;
	}

	@Override
	public List<CharacterSetMapping> getCharacterSetMappings() {
		return AbstractAfpObject.reduceList(mappings, CharacterSetMapping.class);
	}

	@Override
	public CharacterSetMapping getCharacterSetMapping(long localIdentifier) {
		List<CharacterSetMapping> csMappings = getCharacterSetMappings();
		for (int i = 0; i < csMappings.size(); i++) {
			CharacterSetMapping mapping = csMappings.get(i);
			if (mapping.getLocalIdentifier() == localIdentifier)
				return mapping;
		}
		return null;
	}

	@Override
	public List<CodePageMapping> getCodePageMappings() {
		return AbstractAfpObject.reduceList(mappings, CodePageMapping.class);
	}

	@Override
	public CodePageMapping getCodePageMapping(long localIdentifier) {
		List<CodePageMapping> cpMappings = getCodePageMappings();
		for (int i = 0; i < cpMappings.size(); i++) {
			CodePageMapping mapping = cpMappings.get(i);
			if (mapping.getLocalIdentifier() == localIdentifier)
				return mapping;
		}
		return null;
	}

	@Override
	public List<ImageMapping> getImageMappings() {
		return AbstractAfpObject.reduceList(mappings, ImageMapping.class);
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
		return AbstractAfpObject.reduceList(metadata, IMetadataContent.class);
	}

	/**
	 * Comments, indices and metadata objects all arrive here, and the children cache is cleared
	 * because metadata forms the VirtualMetadata child.
	 */
	@Override
	public void addMetadata(IMetadataContent mdc) {
		if (metadata == null)
			metadata = new ArrayList<>();
		metadata.add(mdc);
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
		return AbstractAfpObject.reduceList(metadata, Comment.class);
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
		return AbstractAfpObject.reduceList(metadata, Index.class);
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
		return AbstractAfpObject.reduceList(metadata, MetadataObject.class);
	}

	@Override
	public void addMetadataObject(MetadataObject metadataObject) {
		addMetadata(metadataObject);
	}

	@Override
	public void removeMetadataObject(MetadataObject metadataObject) {
		removeMetadata(metadataObject);
	}

	/**
	 * Called by containers and pointers that use this overlay; equality via contains keeps each
	 * user once.
	 */
	@Override
	public void reportUsage(IResourceUser user) {
		if (users == null)
			users = new ArrayList<>();
		if (!users.contains(user))
			users.add(user);
	}

	/**
	 * Returns the internal list itself, or null when no usage was ever reported.
	 */
	@Override
	public List<IResourceUser> getConsumers() {
		return users;
	}

	/**
	 * Requires a non-null begin record whose context carries MOST_RECENT_OBJECT, ModcaDOM and
	 * L2FileData as needed by the branch taken.
	 */
	public static Overlay create(BeginRecord startElement) {
		Objects.requireNonNull(startElement);
		L2Context context = startElement.getContext();
		IOverlaysContainer overlayContainer;
		// MOST_RECENT_OBJECT records the innermost open container; an overlay inside a resource
		// group attaches there, while a standalone overlay gets a virtual resource file named
		// after the begin record's long name, or after the file when that name is null or empty.
		L2DOMObject mostRecentObject = (L2DOMObject) context.get("MOST_RECENT_OBJECT");
		if (mostRecentObject instanceof IOverlaysContainer)
			overlayContainer = (IOverlaysContainer) mostRecentObject;
		else if (startElement.getLongName() != null && !startElement.getLongName().isEmpty())
			overlayContainer = (IOverlaysContainer) VirtualResourceFile.createVirtual(
					context.get(ModcaDOM.class), startElement.getLongName(),
					ResourceObjectTypes.OVERLAY);
		else
			overlayContainer = (IOverlaysContainer) VirtualResourceFile.createVirtual(
					context.get(ModcaDOM.class),
					context.get(L2FileData.class).getFile(), ResourceObjectTypes.OVERLAY);
		// Null can occur only if createVirtual returns null; then no overlay is created.
		if (overlayContainer != null) {
			Overlay overlay;
			overlayContainer.addOverlay(overlay = new Overlay((L2DOMObject) overlayContainer, startElement));
			// Making the overlay the most recent object lets nested records attach to it; rewind
			// restores the previous value.
			overlayContainer.setGlobalContextVariable("MOST_RECENT_OBJECT", overlay);
			((L2ParentElement) startElement).setContextVariable(Overlay.class, overlay);
			return overlay;
		} else
			return null;
	}

	/**
	 * Call with the end record of the overlay; it closes the scope opened by create.
	 */
	public void rewind(L2ParentElement endElement) {
		setEndElement(endElement);
		// A virtual resource file was created just for this overlay, so it is rewound itself;
		// otherwise the parent container becomes the most recent object again.
		if (getParent() instanceof VirtualResourceFile)
			((VirtualResourceFile) getParent()).rewind();
		else
			setGlobalContextVariable("MOST_RECENT_OBJECT", getParent());
	}

	@Override
	public Units getBaseUnit() {
		readDimensions();
		return baseUnit;
	}

	@Override
	public Point getResolution() {
		readDimensions();
		return resolution;
	}

	@Override
	public Dimension getSize() {
		readDimensions();
		return size;
	}

	/**
	 * Overlays use a fixed frame: zero origin, portrait orientation and the page reference
	 * coordinate system.
	 */
	@Override
	public Point getOrigin() {
		return Point.ZERO;
	}

	/**
	 * The region spans the origin to the size and is cached after the first call, so later changes
	 * to size do not reach it.
	 */
	@Override
	public Region getRegion() {
		readDimensions();
		if (region == null) {
			region = new Region(new Area(Point.ZERO, size));
			region = region.apply(new Area(Point.ZERO, size));
		}
		return region;
	}

	@Override
	public Orientation getOrientation() {
		return Orientation.PORTRAIT;
	}

	@Override
	public Point getInnerOrigin() {
		return new Point(Length.ZERO, Length.ZERO);
	}

	@Override
	public Orientation getInnerOrientation() {
		return Orientation.PORTRAIT;
	}

	@Override
	public RefCSysTpl.RefCSysValues getReferenceCoordinateSystem() {
		return RefCSysTpl.RefCSysValues.PAGE;
	}

	@Override
	public boolean isSelectable() {
		return true;
	}

	/**
	 * Loads only while resolution is null; if no start element or PGD is found nothing is set and
	 * each later getter retries.
	 */
	protected void readDimensions() {
		if (resolution == null)
			try {
				L2ParentElement begin = getStartElement();
				if (begin != null) {
					// The PGD record is searched downward from the start element's parent, so it
					// must sit in the same enclosing structure as the begin record.
					RichRecord pgd = (RichRecord) ((L2RichParentElement) begin.getParent()).findDownTpl(PGDTpl.class);
					if (pgd != null) {
						// Only the X unit base is read, and it sets the base unit for both axes.
						UnitBases xBase = (UnitBases) ((RichField) pgd.findDownTpl(XpgBaseTpl.class)).matchingEntity();
						long xUnits = ((RichField) pgd.findDownTpl(XpgUnitsTpl.class)).getValue().asLong();
						long yUnits = ((RichField) pgd.findDownTpl(YpgUnitsTpl.class)).getValue().asLong();

						// IN10 maps to inches and every other base maps to centimetres.
						baseUnit = xBase == UnitBases.IN10 ? Units.IN : Units.CM;
						// PGD units count per ten base units, so dividing by ten gives units per
						// inch or centimetre; e.g. 14400 units per ten inches gives 1440 per inch.
						resolution = new Point(xUnits / 10L, yUnits / 10L, baseUnit);

						long width = ((RichField) pgd.findDownTpl(XpgSizeTpl.class)).getValue().asLong();
						long height = ((RichField) pgd.findDownTpl(YpgSizeTpl.class)).getValue().asLong();

						// Size in base units is the unit count divided by units per base unit,
						// e.g. a width of 14400 at 1440 per inch is 10 inches; if a field read
						// throws after resolution is set, size stays null and is not retried,
						// because resolution is no longer null.
						size = new Dimension(width / resolution.getX(baseUnit), height / resolution.getY(baseUnit), baseUnit);
					}
				}
			} catch (L2Exception e) {}
	}

	@Override
	void addDimensionalValues(PropertiesTableEntry rootEntry) {
		PropertiesTableEntryHeadingIgnore dimensionsEntry = new PropertiesTableEntryHeadingIgnore(rootEntry,
				Messages.getString("PROPERTIES_TABLE_ENTRY_DIMENSIONS"));

		// Sizes are shown in the measurement unit configured on the AFP parser factory, while
		// resolution is always shown as dpi.
		Units unit = ((AFPParserFactory) getGlobalContextVariable(L2ParserFactory.class)).getAfpMeasurementUnit();
		// When the X and Y resolution differ in inches, both are shown, e.g. "240/300 dpi"; when
		// equal only one value appears, e.g. "240 dpi".
		if (getResolution() != null)
			dimensionsEntry.addChild(new PropertiesTableEntry(dimensionsEntry,
					Messages.getString("PROPERTIES_TABLE_ENTRY_DIMENSIONS_RESOLUTION"),
					"" + (long) toDpi(getResolution().getX(getBaseUnit()), getBaseUnit())
					+ (getResolution().getY(Units.IN) != getResolution().getX(Units.IN) ? "/"
							+ ((long) toDpi(getResolution().getY(getBaseUnit()), getBaseUnit())) : "")
					+ " dpi", null));
		else
			dimensionsEntry.addChild(new PropertiesTableEntry(dimensionsEntry,
					Messages.getString("PROPERTIES_TABLE_ENTRY_DIMENSIONS_RESOLUTION"), "not set", null));
		// A side equal to Length.MAX counts as unset and is shown as "not set"; a missing size
		// shows "not set" for both sides.
		if (getSize() != null) {
			dimensionsEntry.addChild(new PropertiesTableEntry(
					dimensionsEntry,
					Messages.getString("PROPERTIES_TABLE_ENTRY_DIMENSIONS_SIZE_X"),
					getSize().getWidth().equals(Length.MAX) ? "not set" :
						DF.format(getSize().getWidth(unit)) + " " + unit.getPresentation(), null));
			dimensionsEntry.addChild(new PropertiesTableEntry(
					dimensionsEntry,
					Messages.getString("PROPERTIES_TABLE_ENTRY_DIMENSIONS_SIZE_Y"),
					getSize().getHeight().equals(Length.MAX) ? "not set" :
						DF.format(getSize().getHeight(unit)) + " " + unit.getPresentation(), null));
		} else {
			dimensionsEntry.addChild(new PropertiesTableEntry(dimensionsEntry,
					Messages.getString("PROPERTIES_TABLE_ENTRY_DIMENSIONS_SIZE_X"), "not set", null));
			dimensionsEntry.addChild(new PropertiesTableEntry(dimensionsEntry,
					Messages.getString("PROPERTIES_TABLE_ENTRY_DIMENSIONS_SIZE_Y"), "not set", null));
		}

		// The dimensions section is attached to the root only after all its rows are added.
		rootEntry.addChild(dimensionsEntry);
	}
}
