/*
 * A page node in the parsed document tree, made by the static create when a page begin record is
 * met and closed by rewind when its end record arrives. Between the two calls the parser adds
 * contents, mappings and metadata. Each kind of content, mapping and metadata goes into one shared
 * list per group, and the typed getters read that list through MiscUtils.reduceList with the
 * wanted class. The tree children are built lazily into a cached list that the content, metadata
 * and resource group setters clear. Base unit, resolution and size are read lazily from the page
 * descriptor record, and the page region combines them with the physical page's partition.
 * Selectable contents are ordered by a size-and-position key for click hit-testing.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import de.obvitix.common.MiscUtils;
import de.obvitix.common.units.Area;
import de.obvitix.common.units.Dimension;
import de.obvitix.common.units.Length;
import de.obvitix.common.units.Point;
import de.obvitix.common.units.Region;
import de.obvitix.common.units.Units;
import de.obvitix.lookup2.parsers.afp.AFPParserFactory;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.Messages;
import de.obvitix.lookup2.parsers.afp.Orientation;
import de.obvitix.lookup2.parsers.afp.UnitBases;
import de.obvitix.lookup2.parsers.afp.decorators.PetrolBoldDecorator;
import de.obvitix.lookup2.parsers.afp.grouping.GroupingMode;
import de.obvitix.lookup2.parsers.afp.grouping.LetterSeparator;
import de.obvitix.lookup2.parsers.afp.modca.TraversableForMetadata;
import de.obvitix.lookup2.parsers.afp.modca.fields.RefCSysTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.XpgBaseTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.XpgSizeTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.XpgUnitsTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.YpgSizeTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.YpgUnitsTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.BPG;
import de.obvitix.lookup2.parsers.afp.modca.records.BeginRecord;
import de.obvitix.lookup2.parsers.afp.modca.records.PGDTpl;
import de.obvitix.lookup2.parsers.api.L2Context;
import de.obvitix.lookup2.parsers.api.L2Decorator;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.L2ParserFactory;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;
import de.obvitix.lookup2.parsers.api.rich.L2RichParentElement;
import de.obvitix.lookup2.parsers.impl.objects.PropertiesTableEntry;
import de.obvitix.lookup2.parsers.impl.objects.PropertiesTableEntryHeadingIgnore;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.plugins.api.L2Exception;

import java.text.DecimalFormat;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/**
 * Barcodes, images, graphics, text objects, data resources and every pointer kind share the single
 * contents list. Every mapping kind shares the mappings list, and comments, indices and metadata
 * objects share the metadata list, so insertion order is kept across kinds.
 */
public class VariablePage extends AbstractAfpObject implements INamedObject,
		IDimensionalObject, TraversableForMetadata, INamedPageGroupContent,
		IFontDataResourceMappingsContainer, IDataResourceMappingsContainer,
		IPageOverlayMappingsContainer, IPageSegmentMappingsContainer,
		ICodedFontMappingsContainer, ICharacterSetMappingsContainer,
		ICodePageMappingsContainer, IImageMappingsContainer,
		IBarcodePointersContainer, IDataResourcePointersContainer,
		IGraphicsPointersContainer, IImagePointersContainer,
		IPageOverlayPointersContainer, IPageSegmentPointersContainer,
		IPresentationTextObjectPointersContainer, IResourceGroupContainer,
		IBarcodesContainer, IGraphicsContainer, IImagesContainer,
		IDataResourcesContainer, IPresentationTextObjectsContainer,
		ITextMajorTextsContainer, ICommentsContainer, IIndicesContainer,
		IMetadataObjectContainer {

	/**
	 * the format for displaying dimensional values
	 */
	private static final DecimalFormat DF = new DecimalFormat("#,##0.##"); //$NON-NLS-1$

	/**
	 * the treeView's children of this page (buffered once necessary data have
	 * been read)
	 */
	private List<L2DOMObject> children = new ArrayList<L2DOMObject>();

	/**
	 * this page's associated metadata entries
	 */
	private List<IMetadataContent> metadata;

	/**
	 * this page's contents
	 */
	private List<IPageContent> contents;

	/**
	 * this page's list of logical mappings to resource objects
	 */
	private List<IMapping<?>> mappings;

	/**
	 * this page's active medium map
	 */
	private MediumMap activeMediumMap;

	/**
	 * the resource group for the elements contained in this page
	 */
	private ResourceGroup resourceGroup;

	/**
	 * this page's physical page definition
	 */
	private PhysicalPage physicalPage;

	/**
	 * a cached reference to the parser plugin factory for speedup
	 */
	private AFPParserFactory factory = (AFPParserFactory) getGlobalContextVariable(L2ParserFactory.class);

	/**
	 * base measurement unit
	 */
	protected Units baseUnit;

	/**
	 * resolution
	 */
	protected Point resolution;

	/**
	 * size
	 */
	protected Dimension size;

	/**
	 * size of region on page sheet
	 */
	protected Region region;

	/**
	 * creates a variable page object
	 * 
	 * @param parent
	 *            parent object
	 * @param startElement
	 *            start element
	 */
	public VariablePage(L2DOMObject parent, L2ParentElement startElement) {
		// Only the parent and start element are linked here; contents, mappings and metadata stay
		// null until their first add, and dimensions stay unread until first asked for.
		super(parent, null, startElement);
	}

	@Override
	public String getType() {
		// Also serves as the prefix of the tree label built in getLabel.
		return "Page";
	}

	@Override
	public String getLabel() {
		// The number is the 1-based position of this page in the root's page list, so the third
		// registered page reads "Page 3"; a page not in that list gets indexOf -1 and reads "Page
		// 0". The root object must be a ModcaDOM for the cast to hold.
		String label = getType()
				+ " " + (((ModcaDOM) getRootObject()).getVariablePages().indexOf(this) + 1); //$NON-NLS-1$
		// The identifier comes from a parent resource container or from the begin record's long
		// name, and it is appended only when non-empty, e.g. "Page 3: ABC".
		String name = getIdentifier();

		if (name != null && !name.isEmpty()) {
			label += ": " + name; //$NON-NLS-1$
		}

		return label;
	}

	/**
	 * Gives the 1-based sheet position in the root's sheet list and the side's short label, joined
	 * by a slash; pages without a physical page get no tooltip.
	 */
	public String getToolTipText() {
		if (getPhysicalPage() != null) {
			PhysicalSheetSide sheetSide = getPhysicalPage().getSheetSide();

			return "Sheet " + (((ModcaDOM) getRootObject()).getSheets().indexOf(sheetSide.getPhysicalSheet()) + 1)
					+ "/" + sheetSide.getSheetSide().getShortLabel(); //$NON-NLS-1$
		}

		return null;
	}

	@Override
	public org.eclipse.swt.graphics.Image getImage() {
		PhysicalPage page = getPhysicalPage();

		if (page != null) {
			// Back sides choose a back icon from the partition's page orientation. Front sides
			// break out to the switch below, and any other side value returns the portrait icon at
			// once.
			switch (getPhysicalPage().getSheetSide().getSheetSide()) {
				case FRONT:
					break;

				case BACK:
					// consider back sides first
					switch (page.getPartition().getPageOrientation()
							.getDegrees()) {
						// 0 and 180 degrees count as portrait and 90 and 270 as landscape. Any
						// other angle on a back side breaks out and ends at the default portrait
						// icon.
						case 0:
						case 180:
							return Icons.PAGE_PORTRAIT_BACK.getImage();
						case 90:
						case 270:
							return Icons.PAGE_LANDSCAPE_BACK.getImage();
					}
					break;

				default:
					return Icons.PAGE_PORTRAIT.getImage();
			}

			// consider front sides next
			switch (page.getPartition().getPageOrientation().getDegrees()) {
				case 0:
				case 180:
					return Icons.PAGE_PORTRAIT.getImage();
				case 90:
				case 270:
					return Icons.PAGE_LANDSCAPE.getImage();
			}
		}

		// any default image for pages without physical pages
		return Icons.PAGE_PORTRAIT.getImage();
	}

	@Override
	public String getTokenName() {
		// Returns null when no begin record can be found for this page.
		return beginRecord() != null ? beginRecord().getTokenName() : null;
	}

	@Override
	public String getLongName() {
		return beginRecord() != null ? beginRecord().getLongName() : null;
	}

	@Override
	public String getIdentifier() {
		// A page held directly by a resource container takes that container's identifier; any
		// other page uses its begin record's long name, which may be null.
		return getParent() instanceof IResourceContainer ? ((IResourceContainer) getParent()).getIdentifier() : getLongName();
	}

	/**
	 * gets the associated begin record
	 * 
	 * @return begin record or null
	 */
	private BeginRecord beginRecord() {
		// The start element is used as is when it is a BPG record; otherwise the search goes
		// forward from it with findNext for the first BPG. A missing start element gives null.
		return getStartElement() != null ? getStartElement() instanceof BPG
				? (BeginRecord) getStartElement()
				: (BeginRecord) getStartElement().findNext(BPG.class) : null;
	}

	@Override
	public boolean hasChildren() {
		// Checks the same sources that getChildren draws on. A NamedPageGroup parent counts here
		// whatever the grouping mode is, while getChildren adds the virtual group only in
		// separator mode.
		if (resourceGroup != null) {
			return true;
		}

		if (metadata != null && !metadata.isEmpty()) {
			return true;
		}

		if (getParent() instanceof NamedPageGroup) {
			return true;
		}

		if (contents != null && !contents.isEmpty()) {
			return true;
		}

		return false;
	}

	@Override
	public List<L2DOMObject> getChildren() {
		// The cache is rebuilt only when empty. The order is: resource group, virtual page group,
		// virtual metadata node with the metadata objects after it, then contents. A page with no
		// sources yields an empty list and is re-checked on each call.
		if (children.isEmpty()) {
			if (resourceGroup != null) {
				children.add(resourceGroup);
			}

			// A fresh VirtualMetaPageGroup is made on every rebuild, and only when page grouping
			// is set to separator mode.
			if (getParent() instanceof NamedPageGroup && factory.getAfpPageGroupingMode() == GroupingMode.SEPARATOR) {
				VirtualMetaPageGroup vmpg = new VirtualMetaPageGroup(this, (NamedPageGroup) getParent());
				children.add(vmpg);
			}

			if (metadata != null && !metadata.isEmpty()) {
				// The metadata objects are added again as direct children after the virtual
				// metadata node.
				children.add(new VirtualMetadata(this, metadata));
				children.addAll(getMetadataObjects());
			}

			if (contents != null && !contents.isEmpty()) {
				children.addAll(contents);
			}
		}

		return children;
	}

	public boolean hasTreeChildren() {
		// The tree view uses exactly the same children as the DOM view.
		return hasChildren();
	}

	public List<L2DOMObject> getTreeChildren() {
		return getChildren();
	}

	@Override
	public ResourceGroup getResourceGroup() {
		return resourceGroup;
	}

	/**
	 * links the group and resets the buffered children
	 * 
	 * @param resourceGroup
	 *            the resourceGroup to set
	 */
	@Override
	public void setResourceGroup(ResourceGroup resourceGroup) {
		// Clearing the cache makes the next getChildren put the new group at the head of the list.
		this.resourceGroup = resourceGroup;
		this.children.clear();
	}

	/**
	 * gets all contents
	 * 
	 * @return the contents
	 */
	public List<IPageContent> getContents() {
		// The contents list may still be null when nothing was added; what comes back then is up
		// to MiscUtils.reduceList.
		return MiscUtils.reduceList(contents, IPageContent.class);
	}

	/**
	 * adds a content
	 * 
	 * @param content
	 *            the content to add
	 */
	public void addContent(IPageContent content) {
		// The list is created on first use, and no duplicate check is made, unlike addMapping.
		if (this.contents == null) {
			this.contents = new ArrayList<IPageContent>();
		}

		this.contents.add(content);
		// The cached children are dropped so the new content shows up on the next getChildren.
		this.children.clear();
	}

	/**
	 * removes a content
	 * 
	 * @param content
	 *            the content to remove
	 */
	public void removeContent(IPageContent content) {
		if (this.contents != null) {
			// List.remove drops only the first element equal to the argument. The cache is cleared
			// only when a contents list exists.
			this.contents.remove(content);
			this.children.clear();
		}
	}

	@Override
	public List<Barcode> getBarcodes() {
		return MiscUtils.reduceList(contents, Barcode.class);
	}

	@Override
	public void addBarcode(Barcode barcode) {
		// Barcodes are just contents; the typed add and remove methods differ only in the type
		// they accept.
		addContent(barcode);
	}

	@Override
	public void removeBarcode(Barcode barcode) {
		removeContent(barcode);
	}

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

	@Override
	public List<Graphics> getGraphics() {
		return MiscUtils.reduceList(contents, Graphics.class);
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
		return MiscUtils.reduceList(contents,
				PresentationTextObject.class);
	}

	@Override
	public void addPresentationTextObject(
			PresentationTextObject presentationText) {
		addContent(presentationText);
	}

	@Override
	public void removePresentationTextObject(
			PresentationTextObject presentationText) {
		removeContent(presentationText);
	}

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

	@Override
	public List<DataResource> getDataResources() {
		return MiscUtils.reduceList(contents, DataResource.class);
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
		return MiscUtils.reduceList(contents, IPointer.class);
	}

	@Override
	public List<PageSegmentPointer> getPageSegmentPointers() {
		return MiscUtils.reduceList(contents, PageSegmentPointer.class);
	}

	@Override
	public void addPageSegmentPointer(PageSegmentPointer pageSegmentPointer) {
		addContent(pageSegmentPointer);
		// The target is told that this page uses it, so getTarget must not return null here.
		// Removal only takes the pointer out of contents.
		pageSegmentPointer.getTarget().reportUsage(this);
	}

	@Override
	public void removePageSegmentPointer(PageSegmentPointer pageSegmentPointer) {
		removeContent(pageSegmentPointer);
	}

	@Override
	public List<DataResourcePointer> getDataResourcePointers() {
		return MiscUtils.reduceList(contents, DataResourcePointer.class);
	}

	@Override
	public void addDataResourcePointer(
			DataResourcePointer dataResourcePointer) {
		addContent(dataResourcePointer);
		// Same usage reporting as the other pointer adds, made after the pointer is in contents.
		dataResourcePointer.getTarget().reportUsage(this);
	}

	@Override
	public void removeDataResourcePointer(
			DataResourcePointer dataResourcePointer) {
		removeContent(dataResourcePointer);
	}

	@Override
	public List<PageOverlayPointer> getPageOverlayPointers() {
		return MiscUtils.reduceList(contents, PageOverlayPointer.class);
	}

	@Override
	public void addPageOverlayPointer(PageOverlayPointer pageOverlayPointer) {
		addContent(pageOverlayPointer);
		pageOverlayPointer.getTarget().reportUsage(this);
	}

	@Override
	public void removePageOverlayPointer(PageOverlayPointer pageOverlayPointer) {
		removeContent(pageOverlayPointer);
	}

	@Override
	public List<PresentationTextObjectPointer> getPresentationTextPointers() {
		return MiscUtils.reduceList(contents,
				PresentationTextObjectPointer.class);
	}

	@Override
	public void addPresentationTextPointer(
			PresentationTextObjectPointer presentationTextPointer) {
		addContent(presentationTextPointer);
		presentationTextPointer.getTarget().reportUsage(this);
	}

	@Override
	public void removePresentationTextPointer(
			PresentationTextObjectPointer presentationTextPointer) {
		removeContent(presentationTextPointer);
	}

	@Override
	public List<ImagePointer> getImagePointers() {
		return MiscUtils.reduceList(contents, ImagePointer.class);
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
	public List<GraphicsPointer> getGraphicsPointers() {
		return MiscUtils.reduceList(contents, GraphicsPointer.class);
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

	@Override
	public List<BarcodePointer> getBarcodePointers() {
		return MiscUtils.reduceList(contents, BarcodePointer.class);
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
	public List<IMapping<?>> getMappings() {
		return MiscUtils.reduceList(mappings, IMapping.class);
	}

	/**
	 * links several mappings to this container
	 * 
	 * @param mappings
	 *            the mappings to set
	 */
	public void setMappings(List<IMapping<?>> mappings) {
		// The given mappings are appended to any existing ones rather than replacing them. A null
		// argument adds nothing, no duplicate check is made, and no usage is reported. The
		// children cache is left alone because mappings never appear as tree children.
		if (mappings == null) {
			mappings = new ArrayList<>();
		}

		if (this.mappings == null) {
			this.mappings = new ArrayList<IMapping<?>>();
		}

		this.mappings.addAll(mappings);
	}

	@Override
	public void addMapping(IMapping<?> mapping) {
		if (this.mappings == null) {
			this.mappings = new ArrayList<IMapping<?>>();
		}

		// Membership is tested with equals, so an equal mapping is stored once. Usage is still
		// reported on every call, including repeated adds.
		if (!this.mappings.contains(mapping)) {
			this.mappings.add(mapping);
		}

		mapping.getMappedObject().reportUsage(this);
	}

	@Override
	public void removeMapping(IMapping<?> mapping) {
		// A removal on a page without mappings leaves an empty list behind rather than null.
		if (this.mappings == null) {
			this.mappings = new ArrayList<IMapping<?>>();
		}

		this.mappings.remove(mapping);
	}

	@Override
	public List<IFontMapping<?>> getFontMappings() {
		return MiscUtils.reduceList(mappings, IFontMapping.class);
	}

	/**
	 * links several font mappings to this container
	 * 
	 * @param mappings
	 *            the mappings to set
	 */
	public void setFontMappings(List<IFontMapping<?>> mappings) {
		// Font mappings go into the same shared mappings list as all other mapping kinds, and they
		// are appended the same way as in setMappings.
		if (mappings == null) {
			mappings = new ArrayList<>();
		}

		if (this.mappings == null) {
			this.mappings = new ArrayList<IMapping<?>>();
		}

		this.mappings.addAll(mappings);
	}

	@Override
	public void addFontMapping(IFontMapping<?> mapping) {
		if (this.mappings == null) {
			this.mappings = new ArrayList<IMapping<?>>();
		}

		// Same duplicate rule as addMapping, checked against all mapping kinds at once.
		if (!this.mappings.contains(mapping)) {
			this.mappings.add(mapping);
		}

		mapping.getMappedObject().reportUsage(this);
	}

	@Override
	public void removeFontMapping(IFontMapping<?> mapping) {
		if (this.mappings == null) {
			this.mappings = new ArrayList<IMapping<?>>();
		}

		this.mappings.remove(mapping);
	}

	@Override
	public List<PageOverlayMapping> getPageOverlayMappings() {
		return MiscUtils.reduceList(mappings, PageOverlayMapping.class);
	}

	@Override
	public PageOverlayMapping getPageOverlayMapping(long localIdentifier) {
		// A linear scan where the first mapping with the given local identifier wins; with two
		// overlay mappings both using identifier 5, the one added first is returned. This lookup
		// alone checks the filtered list for null.
		List<PageOverlayMapping> poMappings = getPageOverlayMappings();

		if (poMappings != null) {
			for (int i = 0; i < poMappings.size(); i++) {
				PageOverlayMapping mapping = poMappings.get(i);

				if (mapping.getLocalIdentifier() == localIdentifier) {
					return mapping;
				}
			}
		} else {
			return null;
		}

		return null;
	}

	@Override
	public List<DataResourceMapping> getDataResourceMappings() {
		return MiscUtils.reduceList(mappings, DataResourceMapping.class);
	}

	@Override
	public DataResourceMapping getDataResourceMapping(long localIdentifier) {
		// Same first-match scan as the overlay lookup, with null when no data resource mapping
		// carries the identifier.
		List<DataResourceMapping> drMappings = getDataResourceMappings();

		for (int i = 0; i < drMappings.size(); i++) {
			DataResourceMapping mapping = drMappings.get(i);

			if (mapping.getLocalIdentifier() == localIdentifier) {
				return mapping;
			}
		}

		return null;
	}

	@Override
	public List<FontDataResourceMapping> getFontDataResourceMappings() {
		return MiscUtils.reduceList(mappings,
				FontDataResourceMapping.class);
	}

	@Override
	public FontDataResourceMapping getFontDataResourceMapping(
			long localIdentifier) {
		// First font data resource mapping with the identifier, or null.
		List<FontDataResourceMapping> fdrMappings = getFontDataResourceMappings();

		for (int i = 0; i < fdrMappings.size(); i++) {
			FontDataResourceMapping mapping = fdrMappings.get(i);

			if (mapping.getLocalIdentifier() == localIdentifier) {
				return mapping;
			}
		}

		return null;
	}

	@Override
	public List<PageSegmentMapping> getPageSegmentMappings() {
		return MiscUtils.reduceList(mappings, PageSegmentMapping.class);
	}

	@Override
	public PageSegmentMapping getPageSegmentMapping(long localIdentifier) {
		// First page segment mapping with the identifier, or null.
		List<PageSegmentMapping> psMappings = getPageSegmentMappings();

		for (int i = 0; i < psMappings.size(); i++) {
			PageSegmentMapping mapping = psMappings.get(i);

			if (mapping.getLocalIdentifier() == localIdentifier) {
				return mapping;
			}
		}

		return null;
	}

	@Override
	public List<CodedFontMapping> getCodedFontMappings() {
		return MiscUtils.reduceList(mappings, CodedFontMapping.class);
	}

	@Override
	public CodedFontMapping getCodedFontMapping(long localIdentifier) {
		// First coded font mapping with the identifier, or null.
		List<CodedFontMapping> cfMappings = getCodedFontMappings();

		for (int i = 0; i < cfMappings.size(); i++) {
			CodedFontMapping mapping = cfMappings.get(i);

			if (mapping.getLocalIdentifier() == localIdentifier) {
				return mapping;
			}
		}

		return null;
	}

	@Override
	public List<CharacterSetMapping> getCharacterSetMappings() {
		return MiscUtils.reduceList(mappings, CharacterSetMapping.class);
	}

	@Override
	public CharacterSetMapping getCharacterSetMapping(long localIdentifier) {
		// First character set mapping with the identifier, or null.
		List<CharacterSetMapping> csMappings = getCharacterSetMappings();

		for (int i = 0; i < csMappings.size(); i++) {
			CharacterSetMapping mapping = csMappings.get(i);

			if (mapping.getLocalIdentifier() == localIdentifier) {
				return mapping;
			}
		}

		return null;
	}

	@Override
	public List<CodePageMapping> getCodePageMappings() {
		return MiscUtils.reduceList(mappings, CodePageMapping.class);
	}

	@Override
	public CodePageMapping getCodePageMapping(long localIdentifier) {
		// First code page mapping with the identifier, or null.
		List<CodePageMapping> cpMappings = getCodePageMappings();

		for (int i = 0; i < cpMappings.size(); i++) {
			CodePageMapping mapping = cpMappings.get(i);

			if (mapping.getLocalIdentifier() == localIdentifier) {
				return mapping;
			}
		}

		return null;
	}

	@Override
	public List<ImageMapping> getImageMappings() {
		return MiscUtils.reduceList(mappings, ImageMapping.class);
	}

	@Override
	public ImageMapping getImageMapping(long localIdentifier) {
		// First image mapping with the identifier, or null.
		List<ImageMapping> iMappings = getImageMappings();

		for (int i = 0; i < iMappings.size(); i++) {
			ImageMapping mapping = iMappings.get(i);

			if (mapping.getLocalIdentifier() == localIdentifier) {
				return mapping;
			}
		}

		return null;
	}

	@Override
	public List<IMetadataContent> getMetadata() {
		return MiscUtils.reduceList(metadata, IMetadataContent.class);
	}

	@Override
	public void addMetadata(IMetadataContent mdc) {
		// Created on first use. Clearing the cache lets the virtual metadata node appear on the
		// next getChildren.
		if (metadata == null) {
			metadata = new ArrayList<IMetadataContent>();
		}

		metadata.add(mdc);
		children.clear();
	}

	@Override
	public void removeMetadata(IMetadataContent mdc) {
		if (metadata != null) {
			metadata.remove(mdc);
		}

		// The cache is cleared even when no metadata list exists.
		children.clear();
	}

	@Override
	public List<Comment> getComments() {
		return MiscUtils.reduceList(metadata, Comment.class);
	}

	@Override
	public void addComment(Comment comment) {
		// Comments are stored in the shared metadata list, so they also count for hasChildren and
		// the virtual metadata node.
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
		// Indices share the metadata list with comments and metadata objects.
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

	/**
	 * @return the physicalPage
	 */
	public PhysicalPage getPhysicalPage() {
		return physicalPage;
	}

	/**
	 * @param physicalPage
	 *            the physicalPage to set
	 */
	public void setPhysicalPage(PhysicalPage physicalPage) {
		// Once getRegion has computed a region it keeps it, so changing the physical page
		// afterwards does not change the region.
		this.physicalPage = physicalPage;
	}

	/**
	 * @return the activeMediumMap
	 */
	public MediumMap getActiveMediumMap() {
		return activeMediumMap;
	}

	/**
	 * @param activeMediumMap
	 *            the activeMediumMap to set
	 */
	public void setActiveMediumMap(MediumMap activeMediumMap) {
		this.activeMediumMap = activeMediumMap;
	}

	public L2Decorator getDecorator() {
		// Every page is shown with the same shared decorator instance.
		return PetrolBoldDecorator.INSTANCE;
	}

	/**
	 * creates a new variable page
	 * 
	 * @param startElement
	 *            the BPG element
	 * @return new variable page
	 */
	public static VariablePage create(BeginRecord startElement) {
		// A null begin record fails here with a NullPointerException before any state is touched.
		Objects.requireNonNull(startElement);
		L2Context context = startElement.getContext();
		// During parsing the "MOST_RECENT_OBJECT" context entry holds the object currently open.
		// If it can hold pages, the new page becomes its child; otherwise a virtual document named
		// after the begin record's long name is created to host it.
		L2DOMObject mostRecentObject = (L2DOMObject) context.get("MOST_RECENT_OBJECT");
		IVariablePagesContainer variablePagesContainer;

		if (mostRecentObject instanceof IVariablePagesContainer) {
			variablePagesContainer = (IVariablePagesContainer) mostRecentObject;
		} else {
			variablePagesContainer = VirtualDocument.createVirtual(startElement, startElement.getLongName());
		}

		VariablePage page = new VariablePage(variablePagesContainer, startElement);

		// move comments (if any) to this fresh page object
		if (variablePagesContainer instanceof ICommentsContainer) {
			// Comments collected on the container before this begin record are moved into the page
			// and marked as standing before it. Each one gets the page as its tree parent and is
			// removed from the container.
			List<Comment> comments = ((ICommentsContainer) variablePagesContainer).getComments();

			if (comments != null) {
				for (int i = 0; i < comments.size(); i++) {
					Comment comment = comments.get(i);
					comment.setPosition(Comment.Position.BEFORE_PAGE);
					comment.setTreeParent(page);
					page.addComment(comment);
					((ICommentsContainer) variablePagesContainer).removeComment(comment);
				}
			}
		}

		// After this the page is the most recent object, so the following records attach to it
		// until rewind hands that role back to the parent.
		variablePagesContainer.addVariablePage(page);
		variablePagesContainer.setGlobalContextVariable("MOST_RECENT_OBJECT", page);
		((ModcaDOM) mostRecentObject.getRootObject()).addPage(page);
		// Stores the page on its begin record, keyed by this class, so later lookups from that
		// record can reach it.
		startElement.setContextVariable(VariablePage.class, page);
		// A medium map must already be in the global context, because reportUsage is called on it
		// without a null check.
		MediumMap activeMM = variablePagesContainer.getGlobalContextVariable(MediumMap.class);
		page.setActiveMediumMap(activeMM);
		activeMM.reportUsage(page);

		return page;
	}

	/**
	 * rewinds a page: sets the end element and makes the parent the most
	 * recent object again
	 * 
	 * @param endElement
	 *            the EPG element
	 */
	public void rewind(L2ParentElement endElement) {
		// Pairs with create: the end record closes the page, and the parent becomes current again
		// so sibling pages attach to the same container.
		setEndElement(endElement);
		setGlobalContextVariable("MOST_RECENT_OBJECT", getParent());
	}

	@Override
	public Units getBaseUnit() {
		// read if not previously read
		readDimensions();

		// Stays null when no page descriptor was found or when reading it failed.
		return baseUnit;
	}

	@Override
	public Point getResolution() {
		// read if not previously read
		readDimensions();

		return resolution;
	}

	@Override
	public Dimension getSize() {
		// read if not previously read
		readDimensions();

		return size;
	}

	@Override
	public Point getOrigin() {
		// read if not previously read
		readDimensions();

		// The origin is always the zero point, but the read is still triggered, as in the other
		// dimension getters.
		return new Point(Length.ZERO, Length.ZERO);
	}

	@Override
	public Region getRegion() {
		// read if not previously read
		readDimensions();

		// Computed only once, and only when a physical page is known; until then every call
		// returns null and tries again. The three steps scale, then move by the partition's page
		// origin, then rotate about the region's P1 by the partition's orientation.
		if (region == null && getPhysicalPage() != null) {
			Region partSpace = getPhysicalPage().getPartition().getRegion();

			// 1. get total size of this page
			region = partSpace.apply(new Area(getOrigin(), getSize()));
			// 2. get absolute offset for this page, thereby use the
			// partition's pageOrigin
			region = region.move(getPhysicalPage().getPartition().getPageOrigin());
			// 3. get absolute orientation of this page
			region = region.rotate(region.getP1(), getPhysicalPage().getPartition().getPageOrientation().toDouble());
		}

		return region;
	}

	@Override
	public Orientation getOrientation() {
		// Fixed as portrait; the icon choice uses the partition's orientation instead.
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
		// The page itself is never offered for selection; only its contents are hit-tested.
		return false;
	}

	/**
	 * reads base unit, resolution and size from the page descriptor once
	 */
	protected void readDimensions() {
		// A null resolution marks the dimensions as unread. Without a start element or descriptor
		// nothing is set, so every later call searches again.
		if (resolution == null) {
			try {
				L2ParentElement beginElement = getStartElement();

				if (beginElement != null) {
					// The page descriptor record is searched below the parent of the start
					// element, and the found fields are cast to the rich record and field types.
					RichRecord pgd = (RichRecord) ((L2RichParentElement) beginElement.getParent()).findDownTpl(PGDTpl.class);

					if (pgd != null) {
						UnitBases xBase = (UnitBases) ((RichField) pgd.findDownTpl(XpgBaseTpl.class)).matchingEntity();
						long xUnits = ((RichField) pgd.findDownTpl(XpgUnitsTpl.class)).getValue().asLong();
						long yUnits = ((RichField) pgd.findDownTpl(YpgUnitsTpl.class)).getValue().asLong();

						// A base of IN10 means inches and anything else centimetres. The units
						// count per ten base units, so xUnits 14400 gives 1440 per inch; integer
						// division drops the rest, so 14405 also gives 1440.
						baseUnit = xBase == UnitBases.IN10 ? Units.IN : Units.CM;
						resolution = new Point(xUnits / 10L, yUnits / 10L, baseUnit);

						// Resolution and base unit are already set at this point. If reading a
						// size field throws, size stays null and the read is never tried again,
						// because resolution is no longer null.
						long width = ((RichField) pgd.findDownTpl(XpgSizeTpl.class)).getValue().asLong();
						long height = ((RichField) pgd.findDownTpl(YpgSizeTpl.class)).getValue().asLong();

						// The size in pels is divided by the units per base unit; a width of 11520
						// at 1440 per inch gives 8 inches.
						size = new Dimension(
								width / resolution.getX(baseUnit), height / resolution.getY(baseUnit), baseUnit);
					}
				}
			} catch (L2Exception e) {
				// dimensions remain unset
			}
		}
	}

	@Override
	void addDimensionalValues(PropertiesTableEntry rootEntry) {
		// add dimension properties
		// 1. create heading
		PropertiesTableEntryHeadingIgnore dimensionsEntry = new PropertiesTableEntryHeadingIgnore(
				rootEntry, Messages.getString("PROPERTIES_TABLE_ENTRY_DIMENSIONS")); //$NON-NLS-1$

		// 2. insert items
		Units unit = ((AFPParserFactory) getGlobalContextVariable(L2ParserFactory.class)).getAfpMeasurementUnit();

		// The horizontal resolution is shown in dpi, and the vertical one is added after a slash
		// only when it differs, e.g. "240/120 dpi".
		if (getResolution() != null) {
			dimensionsEntry.addChild(new PropertiesTableEntry(
					dimensionsEntry, Messages.getString("PROPERTIES_TABLE_ENTRY_DIMENSIONS_RESOLUTION"), //$NON-NLS-1$
					(long) toDpi(getResolution().getX(getBaseUnit()), getBaseUnit())
							+ (getResolution().getY(Units.IN) != getResolution().getX(Units.IN) ? "/" + (long) toDpi(getResolution().getY(getBaseUnit()), getBaseUnit()) //$NON-NLS-1$
									: "") + " dpi", //$NON-NLS-1$
					null));
		} else {
			dimensionsEntry.addChild(new PropertiesTableEntry(
					dimensionsEntry, Messages.getString("PROPERTIES_TABLE_ENTRY_DIMENSIONS_RESOLUTION"), "not set", null)); //$NON-NLS-1$
		}

		// Sizes are shown in the measurement unit chosen in the parser factory, formatted by DF
		// with grouping and up to two decimals, so 1234.5 reads "1,234.5". Length.MAX counts as
		// not set.
		if (getSize() != null) {
			dimensionsEntry.addChild(new PropertiesTableEntry(dimensionsEntry,
					Messages.getString("PROPERTIES_TABLE_ENTRY_DIMENSIONS_SIZE_X"), //$NON-NLS-1$
					getSize().getWidth().equals(Length.MAX) ? "not set"
							: DF.format(getSize().getWidth(unit)) + " " + unit.getPresentation(), //$NON-NLS-1$
					null));
			dimensionsEntry.addChild(new PropertiesTableEntry(dimensionsEntry,
					Messages.getString("PROPERTIES_TABLE_ENTRY_DIMENSIONS_SIZE_Y"), //$NON-NLS-1$
					getSize().getHeight().equals(Length.MAX) ? "not set"
							: DF.format(getSize().getHeight(unit))
									+ " " + unit.getPresentation(), //$NON-NLS-1$
					null));
		} else {
			dimensionsEntry.addChild(new PropertiesTableEntry(
					dimensionsEntry, Messages.getString("PROPERTIES_TABLE_ENTRY_DIMENSIONS_SIZE_X"), "not set", null)); //$NON-NLS-1$
			dimensionsEntry.addChild(new PropertiesTableEntry(
					dimensionsEntry, Messages.getString("PROPERTIES_TABLE_ENTRY_DIMENSIONS_SIZE_Y"), "not set", null)); //$NON-NLS-1$
		}

		// 3. insert to root
		rootEntry.addChild(dimensionsEntry);
	}

	/**
	 * collects all clickable dimensional contents and their respective screen
	 * areas, sorted ascending by size and then by origin
	 * 
	 * @return sorted contents
	 */
	public Collection<Map.Entry<Region, IDimensionalObject>> getClickableObjects() {
		// Contents are keyed by a computed long in a TreeMap, so iteration yields ascending keys
		// (smaller areas first); a content whose key is already taken moves to the next free key.
		Map<Long, Map.Entry<Region, IDimensionalObject>> clickableObjects = new TreeMap<>();

		// Only contents that are dimensional, selectable and have both a region and a size are
		// taken in.
		for (int i = 0; contents != null && i < contents.size(); i++) {
			IPageContent content = contents.get(i);

			if (content instanceof IDimensionalObject && ((IDimensionalObject) content).isSelectable()) {
				Region region = ((IDimensionalObject) content).getRegion();

				if (region != null && ((IDimensionalObject) content).getSize() != null) {
					// For a 10 by 20 area at (3, 4) in internal units the key is 200 * 100 + 3 + 4
					// = 20007. A second content with the same key gets 20008.
					Area area = new Area(region);
					// sort these objects by their size and then by their
					// origin point
					long sortKey = area.getWidth().getLong(Units.INTERNAL) * area.getHeight().getLong(Units.INTERNAL) * 100L
							+ area.getX().getLong(Units.INTERNAL) + area.getY().getLong(Units.INTERNAL);

					while (clickableObjects.containsKey(sortKey)) {
						sortKey++;
					}

					// add to sorted object list with smaller objects first
					clickableObjects.put(sortKey,
							new AbstractMap.SimpleEntry<Region, IDimensionalObject>(region, (IDimensionalObject) content));
				}
			}
		}

		// The values come back in ascending key order, as hit-testing below expects.
		return clickableObjects.values();
	}

	/**
	 * returns if the passed object is part of the clickable objects of this
	 * page
	 * 
	 * @param dimensionalObject
	 *            object to check
	 * @return object part of the page objects
	 */
	public boolean isClickableObject(IDimensionalObject dimensionalObject) {
		List<Map.Entry<Region, IDimensionalObject>> clickableObjects = new ArrayList<Map.Entry<Region, IDimensionalObject>>(
				getClickableObjects());

		for (int i = 0; i < clickableObjects.size(); i++) {
			// Matching here uses equals, while getClickedObject compares by identity.
			if (clickableObjects.get(i).getValue().equals(dimensionalObject)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * returns if the passed point belongs to the clickable objects of this page
	 * 
	 * @param xy
	 *            point (absolute)
	 * @return point belongs to page object
	 */
	public boolean isClickableObject(Point xy) {
		List<Map.Entry<Region, IDimensionalObject>> clickableObjects = new ArrayList<Map.Entry<Region, IDimensionalObject>>(
				getClickableObjects());

		// go through list to find next matching object
		for (int i = 0; i < clickableObjects.size(); i++) {
			// True as soon as any clickable region contains the point, whichever object it belongs
			// to.
			if (clickableObjects.get(i).getKey().isInside(xy)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * finds the next clicked object after the previously selected one
	 * 
	 * @param xy
	 *            click point
	 * @param previouslySelected
	 *            first clicked object
	 * @return object further on the objects list containing the click point
	 */
	public IDimensionalObject getClickedObject(Point xy, IDimensionalObject previouslySelected) {
		List<Map.Entry<Region, IDimensionalObject>> clickableObjects = new ArrayList<Map.Entry<Region, IDimensionalObject>>(
				getClickableObjects());
		// find object matching the click area starting after the found entry
		int lastObjIdx = -1;

		if (previouslySelected != null) {
			for (int i = 0; i < clickableObjects.size(); i++) {
				// The search starts just after the previous selection, so repeated clicks at one
				// point step through the containing objects from smaller to larger keys. With a
				// small A inside a large B, null gives A, A gives B, and B gives null. A previous
				// selection not in the list makes the search start at the beginning.
				if (clickableObjects.get(i).getValue() == previouslySelected) {
					lastObjIdx = i;
					break;
				}
			}
		}

		// go through list to find next matching object
		for (int i = lastObjIdx + 1; i < clickableObjects.size(); i++) {
			if (clickableObjects.get(i).getKey().isInside(xy)) {
				return clickableObjects.get(i).getValue();
			}
		}

		return null;
	}

	/**
	 * mirrors all medium map referenced resources to the page so find
	 * procedures can be executed on the page object, too
	 */
	void mirrorMediumObjectsToPage() {
		// Pages without a physical page, or whose partition has no overlay pointers, keep their
		// contents as they are.
		if (getPhysicalPage() != null) {
			List<PageOverlayPointer> mediumMapContents = getPhysicalPage().getPartition().getPageOverlayPointers();

			if (mediumMapContents != null) {
				// medium map page objects come first
				List<IPageContent> children = new ArrayList<IPageContent>();

				for (PageOverlayPointer content : mediumMapContents) {
					// Each medium map overlay pointer is copied with this page as its parent,
					// keeping its start element, target and location. No usage is reported for the
					// copies.
					children.add(
							new PageOverlayPointer(this, content.getStartElement(), content.getTarget(), content.getLocation()));
				}

				// append page object contents
				if (contents != null) {
					children.addAll(contents);
				}

				// The copied overlay pointers come first, followed by the page's own contents.
				// Each call prepends another set of copies, and the children cache is not cleared
				// here.
				contents = children;
			}
		}
	}

	/**
	 * checks the metadata of this page for a matching letter separator and
	 * returns the retrieved letter name if so
	 * 
	 * @return retrieved letter name or null if not a separator page
	 */
	String checkForPageGroupMatch() {
		// Works on the filtered metadata list; with no metadata at all, no separator is tried.
		List<IMetadataContent> snapshot = getMetadata();

		// checks metadata for page group match (letter separators configured)
		if (snapshot != null && !snapshot.isEmpty()) {
			// Separators are tried in the factory's order, and the first one that matches supplies
			// the letter name; null means the page is not a separator page.
			for (LetterSeparator separator : factory.getLetterSeparators()) {
				if (separator.matches(snapshot)) {
					return separator.retrieveLetterName(snapshot);
				}
			}
		}

		return null;
	}
}
