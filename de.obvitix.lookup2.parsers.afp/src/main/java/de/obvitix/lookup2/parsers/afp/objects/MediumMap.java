package de.obvitix.lookup2.parsers.afp.objects;

import de.obvitix.common.MiscUtils;
import de.obvitix.common.bundles.cpmff.attributes.objects.PaperFormats;
import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.common.units.Area;
import de.obvitix.common.units.Dimension;
import de.obvitix.common.units.Length;
import de.obvitix.common.units.Point;
import de.obvitix.common.units.Region;
import de.obvitix.common.units.Units;
import de.obvitix.lookup2.parsers.afp.DuplexControl;
import de.obvitix.lookup2.parsers.afp.EjectControlValues;
import de.obvitix.lookup2.parsers.afp.MediumOrientations;
import de.obvitix.lookup2.parsers.afp.Messages;
import de.obvitix.lookup2.parsers.afp.NUpFormats;
import de.obvitix.lookup2.parsers.afp.ResourceObjectTypes;
import de.obvitix.lookup2.parsers.afp.SheetSides;
import de.obvitix.lookup2.parsers.afp.UnitBases;
import de.obvitix.lookup2.parsers.afp.modca.TraversableForMetadata;
import de.obvitix.lookup2.parsers.afp.modca.containers.MCCRGContainerTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.MMCidTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.StartnumTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.StopnumTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.XmBaseTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.XmSizeTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.XmUnitsTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.YmSizeTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.YmUnitsTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.BMM;
import de.obvitix.lookup2.parsers.afp.modca.records.BeginRecord;
import de.obvitix.lookup2.parsers.afp.modca.records.EMM;
import de.obvitix.lookup2.parsers.afp.modca.records.MCCRG;
import de.obvitix.lookup2.parsers.afp.modca.records.PGPRG;
import de.obvitix.lookup2.parsers.afp.triplets.fields.EjCtrlTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.MedOrientTpl;
import de.obvitix.lookup2.parsers.api.L2Context;
import de.obvitix.lookup2.parsers.api.L2Element;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.plugins.api.L2Exception;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

/**
 * A Medium Map associates Form Definitions and Page Overlays with Medium
 * Overlays and Medium Meta Data. It selects one or more input paperstocks and
 * imposes a simplex, duplex or tumble duplex printing scheme with Simple or
 * N-Up positional mappings.
 */
public class MediumMap extends AbstractAfpObject implements INamedObject, TraversableForMetadata, IResource,
    IMediumOverlayMappingsContainer, IPageOverlayMappingsContainer, IMediaDestinationMappingsContainer,
    ICommentsContainer, IMetadataObjectContainer {

  /** Logger for this class */
  private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");

  /** The children for this metadata container */
  private List<L2DOMObject> children = new ArrayList<>();

  /** The metadata for this resource */
  private List<IMetadataContent> metadata;
  /**
   * {@link IMapping mapping}s between a resource and the medium map they are
   * used on
   */
  private List<IMapping<?>> mappings;

  /** {@link IResourceUser}s of this {@link IResource}. */
  private List<IResourceUser> users;

  /** The sheet templates for this medium map */
  private List<SheetTemplate> sheetTemplates;
  /** The partitions for this medium map */
  private List<Partition> partitions;
  /** The medium orientation for this medium map */
  private MediumOrientations mediumOrientation = MediumOrientations.PORTRAIT;
  /** The resolution */
  private Point resolution = new Point(Length.RESOLUTION_1440, Length.RESOLUTION_1440);
  /** The nominal medium size */
  private Dimension size = null;
  /** The ejection control values */
  private EjectControlValues ejectControl = EjectControlValues.NEW_SHEET;

  /**
   * Creates a new and empty {@code MediumMap}.
   *
   * @param parent
   *            The virtual parent resource for this medium map
   * @param startElement
   *            The start element for this contained object within the
   *            {@code ModcaDOM}.
   */
  public MediumMap(VirtualMediumMapResource parent, L2ParentElement startElement) {
    super(parent, ResourceObjectTypes.MEDIUMMAP.getIcon().getImage(), startElement);
  }

  @Override
  public String getType() {
    return "Medium Map";
  }

  @Override
  public String getLabel() {
    String label = getType();
    String name;
    if ((name = getIdentifier()) != null && !name.isEmpty())
      label += ": " + name;
    return label;
  }

  /**
   * Creates a dummy {@code MediumMap} with a resolution of 1440 units per inch,
   * the maximum size in either axis, a <i>Portrait</i> {@link MediumOrientations
   * medium orientation}, <i>New Sheet</i> eject control, one dummy sheet template
   * and one dummy partition.
   * 
   * @param parent
   *            The virtual parent resource for this medium map
   * @return A dummy {@code MediumMap} object.
   */
  public static MediumMap createDummy(VirtualMediumMapResource parent) {
    MediumMap dummy = new MediumMap(parent, null);
    dummy.setResolution(new Point(1440L, 1440L, Units.IN));
    dummy.setSize(new Dimension(Length.MAX, Length.MAX));
    dummy.setMediumOrientation(MediumOrientations.PORTRAIT);
    dummy.setEjectControl(EjectControlValues.NEW_SHEET);
    dummy.addSheetTemplate(SheetTemplate.createDummy(dummy));
    dummy.addPartition(Partition.createDummy(dummy));

    return dummy;
  }

  /**
   * Retrieves the token name for this resource object.
   * 
   * @return The token name for this resource object.
   */
  @Override
  public String getTokenName() {
    return beginRecord() != null ? beginRecord().getTokenName() : null;
  }

  /**
   * Retrieves the long name for this resource object.
   * 
   * @return The long name for this resource object.
   */
  @Override
  public String getLongName() {
    return beginRecord() != null ? beginRecord().getLongName() : null;
  }

  /**
   * Retrieves the identifier used to reference this resource
   * 
   * @return The identifier
   */
  @Override
  public String getIdentifier() {
    // Inside a resource container, the container's identifier takes precedence over the BMM long
    // name.
    return getParent() instanceof IResourceContainer ? (((IResourceContainer) getParent()).getIdentifier())
        : getLongName();
  }

  /**
   * Retrieves the begin record from the start element or its successors.
   * 
   * @return The matching {@link BeginRecord} or {@code null} if there is no
   *         start element.
   * @see #getStartElement()
   */
  private BeginRecord beginRecord() {
    // When the start element is not itself a BMM, the search moves forward to the next BMM. A null
    // start element, as in dummies, yields null names.
    return getStartElement() != null
        ? ((getStartElement() instanceof BMM) ? (BeginRecord) getStartElement()
            : (BeginRecord) getStartElement().findNext(BMM.class))
        : null;
  }

  /**
   * Retrieves any alternate logical names this resource may be referenced with.
   * 
   * @return The list of alternate names. {@code null} if there are no alternate
   *         names.
   */
  @Override
  public List<String> alternateNames() {
    return null;
  }

  @Override
  public boolean hasChildren() {
    if (metadata != null && !metadata.isEmpty())
      return true;

    return false;
  }

  @Override
  public List<L2DOMObject> getChildren() {
    // The children list is built lazily and cached. Metadata changes clear it so that it is
    // rebuilt on the next call.
    if (children.isEmpty() && metadata != null && !metadata.isEmpty()) {
      children.add(new VirtualMetadata(this, metadata));
      children.addAll(getMetadataObjects());
    }
    return children;
  }

  /**
   * This mirrors the same children as hasChildren and getChildren.
   */
  public boolean hasTreeChildren() {
    return hasChildren();
  }

  public List<L2DOMObject> getTreeChildren() {
    return getChildren();
  }

  @Override
  public List<IMapping<?>> getMappings() {
    return MiscUtils.reduceList(mappings, IMapping.class);
  }

  public void setMappings(List<IMapping<?>> mappings) {
    if (this.mappings == null)
      this.mappings = new ArrayList<>();
    if (mappings != null)
      this.mappings.addAll(mappings);
  }

  @Override
  public void addMapping(IMapping<?> mapping) {
    if (mappings == null)
      mappings = new ArrayList<>();

    if (!mappings.contains(mapping)) {
      mappings.add(mapping);
    }
    // Usage is reported on every call, including for a mapping that is already present;
    // reportUsage ignores duplicate users.
    mapping.getMappedObject().reportUsage(this);
  }

  @Override
  public void removeMapping(IMapping<?> mapping) {
    // Removing from an absent list creates an empty list first, so later calls can assume it
    // exists.
    if (mappings == null)
      mappings = new ArrayList<>();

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
    }
    return null;
  }

  @Override
  public List<MediumOverlayMapping> getMediumOverlayMappings() {
    return MiscUtils.reduceList(mappings, MediumOverlayMapping.class);
  }

  @Override
  public MediumOverlayMapping getMediumOverlayMapping(long localIdentifier) {
    List<MediumOverlayMapping> moms = getMediumOverlayMappings();

    if (moms != null) {
      for (MediumOverlayMapping mapping : moms) {
        if (mapping.getLocalIdentifier() == localIdentifier)
          return mapping;
      }
    }
    return null;
  }

  @Override
  public List<MediaDestinationMapping> getMediaDestinationMappings() {
    return MiscUtils.reduceList(mappings, MediaDestinationMapping.class);
  }

  @Override
  public MediaDestinationMapping getMediaDestinationMapping(long localIdentifier) {
    List<MediaDestinationMapping> mediaDestinations = getMediaDestinationMappings();
    if (mediaDestinations != null) {
      for (MediaDestinationMapping mapping : mediaDestinations) {
        if (mapping.getLocalIdentifier() == localIdentifier)
          return mapping;
      }
    }
    return null;
  }

  /**
   * Retrieves the sheet templates for this medium map.
   * 
   * @return The sheet templates for this medium map
   */
  public List<SheetTemplate> getSheetTemplates() {
    return sheetTemplates;
  }

  /**
   * Sets the sheet templates for this medium map.
   * 
   * @param sheetTemplates
   *            The sheet templates for this medium map
   */
  public void setSheetTemplates(List<SheetTemplate> sheetTemplates) {
    this.sheetTemplates = sheetTemplates;
  }

  /**
   * Adds a {@code SheetTemplate} to this medium map.
   * 
   * @param sheetTemplate
   *            The {@code SheetTemplate} to add.
   */
  public void addSheetTemplate(SheetTemplate sheetTemplate) {
    if (sheetTemplates == null)
      sheetTemplates = new ArrayList<>(2);
    sheetTemplates.add(sheetTemplate);
  }

  /**
   * Removes a {@code SheetTemplate} from this medium map.
   * 
   * @param sheetTemplate
   *            The {@code SheetTemplate} to remove.
   */
  public void removeSheetTemplate(SheetTemplate sheetTemplate) {
    Iterator<SheetTemplate> shIt = sheetTemplates.iterator();
    while (shIt.hasNext())
      if (shIt.next().equals(sheetTemplate))
        shIt.remove();
  }

  @Override
  public List<IMetadataContent> getMetadata() {
    return MiscUtils.reduceList(metadata, IMetadataContent.class);
  }

  @Override
  public void addMetadata(IMetadataContent mdc) {
    if (this.metadata == null)
      this.metadata = new ArrayList<>();
    metadata.add(mdc);
    // The cached children are invalidated because they wrap the metadata list.
    children.clear();
  }

  @Override
  public void removeMetadata(IMetadataContent mdc) {
    if (this.metadata != null) {
      this.metadata.remove(mdc);
      children.clear();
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

  /**
   * Retrieves all partitions defined by this medium map.
   * 
   * @return All partitions defined by this medium map
   */
  public List<Partition> getPartitions() {
    return partitions;
  }

  /**
   * Retrieves only those partitions applying to the specified sheet side for
   * this medium map.
   * <p>
   * Partition definitions may be duplicated; for each partition number only the
   * last definition for the specified sheet side is included.
   * 
   * @return The partitions defined for the specified side only
   * @param sheetSide
   *            The sheet side to reduce partition definitions to.
   */
  public List<Partition> getPartitions(SheetSides sheetSide) {
    EnumMap<NUpFormats, Partition> reduced = new EnumMap<>(NUpFormats.class);

    // An EnumMap keyed by partition number keeps only the last definition per number and returns
    // them in enum order. The partitions list must not be null.
    for (Partition partition : partitions)
      if (partition.getSheetSide() == sheetSide)
        reduced.put(partition.getPartitionNumber(), partition);

    return new ArrayList<>(reduced.values());
  }

  /**
   * Sets all partitions defined by this medium map.
   * 
   * @param partitions
   *            All partitions defined by this medium map
   */
  public void setPartitions(List<Partition> partitions) {
    this.partitions = partitions;
  }

  /**
   * Adds a partition to this medium map.
   * 
   * @param partition
   *            The partition to add
   */
  public void addPartition(Partition partition) {
    if (partitions == null)
      partitions = new ArrayList<>(3);
    partitions.add(partition);
  }

  /**
   * Removes a partition from this medium map.
   * 
   * @param partition
   *            The partition to remove
   */
  public void removePartition(Partition partition) {
    if (partitions != null)
      partitions.remove(partition);
  }

  /**
   * Retrieves the first partition of this medium map matching the specified
   * sheet side and partition number.
   * 
   * @param sheetSide
   *            The sheet side to retrieve the partition for
   * @param partitionNumber
   *            The numeric position of the partition on the medium side
   * @return The identified partition if any; otherwise {@code null}.
   */
  public Partition getPartition(SheetSides sheetSide, NUpFormats partitionNumber) {
    // This returns the first match, while getPartitions(SheetSides) keeps the last one, so
    // duplicated definitions can give different results.
    for (Partition partition : partitions) {
      if (partition.getSheetSide() == sheetSide && partition.getPartitionNumber() == partitionNumber)
        return partition;
    }
    return null;
  }

  /**
   * Retrieves the resolution for this medium map.
   * 
   * @return The resolution for this medium map
   */
  public Point getResolution() {
    return resolution;
  }

  /**
   * Sets the resolution for this medium map.
   * 
   * @param resolution
   *            The resolution for this medium map
   */
  public void setResolution(Point resolution) {
    this.resolution = resolution;
  }

  /**
   * Retrieves the size for this medium map.
   * <p>
   * The size is <em>nominal</em> as it may be {@link Length#MAX} where the
   * extent is left unspecified; use {@link #getRegion()} for the
   * <em>physical</em> area of the medium map.
   * 
   * @return The nominal size for this medium map
   * @see #getRegion()
   */
  public Dimension getSize() {
    return size;
  }

  /**
   * Sets the size for this medium map.
   * <p>
   * The size is <em>nominal</em> as it may be {@link Length#MAX} where the
   * extent is left unspecified; use {@link #getRegion()} for the
   * <em>physical</em> area of the medium map.
   * 
   * @param size
   *            The size for this medium map.
   * @see #getRegion()
   */
  public void setSize(Dimension size) {
    this.size = size;
  }

  /**
   * Retrieves the <em>physical</em> area used up by this medium map.
   * <p>
   * If the nominal width is unspecified, the A3 paper size is assumed. Width and
   * height are swapped depending on the N-up format of the first sheet template
   * and the medium orientation ({@link #getMediumOrientation()}).
   * 
   * @return The actual, physical region occupied by this medium map
   * @see #getSize()
   * @see MediumOrientations
   * @see SheetTemplate#getNUpFormat()
   */
  public Region getRegion() {
    Region region = null;
    Dimension tempSize = size;

    // Only the width is checked. A MAX height with a set width is passed on unchanged.
    if (size.getWidth().equals(Length.MAX)) {
      PaperFormats paperFormat = PaperFormats.A3;
      tempSize = paperFormat.getPapersize();
    }

    // Two-up and three-up layouts swap width and height relative to one-up and four-up for the
    // same orientation. The first sheet template decides this, so at least one must exist and size
    // must be set.
    region = switch (sheetTemplates.get(0).getNUpFormat()) {
    case ONE, FOUR -> switch (mediumOrientation) {
      case PORTRAIT, REV_PORTRAIT -> new Region(new Area(Point.ZERO, tempSize));
      case LANDSCAPE, REV_LANDSCAPE ->
        new Region(new Area(Point.ZERO, new Dimension(tempSize.getHeight(), tempSize.getWidth())));
      case PORTRAIT_90 -> new Region(new Area(Point.ZERO, new Dimension(tempSize.getHeight(), tempSize.getWidth())));
      case LANDSCAPE_90 -> new Region(new Area(Point.ZERO, tempSize));
      };
    case TWO, THREE -> switch (mediumOrientation) {
      case PORTRAIT, REV_PORTRAIT ->
        new Region(new Area(Point.ZERO, new Dimension(tempSize.getHeight(), tempSize.getWidth())));
      case LANDSCAPE, REV_LANDSCAPE -> new Region(new Area(Point.ZERO, tempSize));
      case PORTRAIT_90 -> new Region(new Area(Point.ZERO, tempSize));
      case LANDSCAPE_90 -> new Region(new Area(Point.ZERO, new Dimension(tempSize.getHeight(), tempSize.getWidth())));
      };
    };

    return region;
  }

  /**
   * Retrieves the medium orientation for this medium map.
   * 
   * @return The medium orientation for this medium map
   */
  public MediumOrientations getMediumOrientation() {
    return mediumOrientation;
  }

  /**
   * Sets the medium orientation for this medium map.
   * 
   * @param mediumOrientation
   *            The medium orientation for this medium map
   */
  public void setMediumOrientation(MediumOrientations mediumOrientation) {
    this.mediumOrientation = mediumOrientation;
  }

  /**
   * Retrieves the eject control for this medium map. The eject control applies
   * only if the first partition does not use default page placement; otherwise,
   * or if no eject control is set, <em>New Sheet</em> is assumed.
   * 
   * @return The eject control for this medium map
   */
  public EjectControlValues getEjectControl() {
    // The first partition decides this, so at least one partition must exist. createDummy and
    // readContent both add one.
    return (partitions.get(0).isDefaultPagePlacement() || ejectControl == null) ? EjectControlValues.NEW_SHEET
        : ejectControl;
  }

  /**
   * Sets the eject control for this medium map.
   * 
   * @param ejectControl
   *            The eject control for this medium map
   */
  public void setEjectControl(EjectControlValues ejectControl) {
    this.ejectControl = ejectControl;
  }

  /**
   * Reads the contents of a MM resource from the raw AFP stream.
   * 
   * @param mmData
   *            The structured fields making up the medium map
   * @throws L2Exception
   *             An error occurred reading the medium map data due to corrupt or
   *             incomplete AFP data
   */
  public void readContent(MediumMapData mmData) throws L2Exception {
    // Read units and extents from the MDD
    final UnitBases xBase = (UnitBases) ((RichField) mmData.mdd.findDownTpl(XmBaseTpl.class)).matchingEntity();
    final long xUnits = ((RichField) mmData.mdd.findDownTpl(XmUnitsTpl.class)).getValue().asLong();
    final long yUnits = ((RichField) mmData.mdd.findDownTpl(YmUnitsTpl.class)).getValue().asLong();
    final long xExtent = ((RichField) mmData.mdd.findDownTpl(XmSizeTpl.class)).getValue().asLong();
    final long yExtent = ((RichField) mmData.mdd.findDownTpl(YmSizeTpl.class)).getValue().asLong();
    // MDD unit values are stored in tenths of a unit, so dividing by 10 gives units per inch or
    // centimeter, e.g. 14400 becomes 1440 per inch. The X base alone selects inch or centimeter
    // for both axes.
    resolution = new Point(xUnits / 10, yUnits / 10, (xBase == UnitBases.IN10) ? Units.IN : Units.CM);
    // An extent of zero or 0xFFFFFF leaves the axis unspecified and maps to Length.MAX, which
    // getRegion later replaces with the A3 paper size. Other extents are counted in resolution
    // units, e.g. 12240 at 1440 per inch is 8.5 inches.
    Length xLength = (xExtent == 0 || xExtent == 0xFFFFFF) ? Length.MAX
        : new Length(xExtent, (int) resolution.getX(Units.IN));
    Length yLength = (yExtent == 0 || yExtent == 0xFFFFFF) ? Length.MAX
        : new Length(yExtent, (int) resolution.getY(Units.IN));
    size = new Dimension(xLength, yLength);

    RichField mOrient = (RichField) mmData.mdd.findDownTpl(MedOrientTpl.class);
    // Without a medium orientation triplet, Portrait is assumed, the same as the field default.
    setMediumOrientation((mOrient != null) ? (MediumOrientations) mOrient.matchingEntity() : MediumOrientations.PORTRAIT);

    // Read eject control from BMM
    RichField ejCtrl = (RichField) mmData.bmm.findDownTpl(EjCtrlTpl.class);
    // A missing eject control is stored as null, and getEjectControl then reports New Sheet.
    setEjectControl((ejCtrl != null) ? (EjectControlValues) ejCtrl.matchingEntity() : null);

    // Read contained MCCs principally
    ListIterator<L2Element> mccIt = ((RichContainer) mmData.mcc.findDownTpl(MCCRGContainerTpl.class)).getChildren()
        .listIterator();

    // Each MCC repeating group starts a sheet template. For non-simplex duplex control the next
    // group is consumed as its back side, so groups are read in front/back pairs and must stay in
    // stream order.
    while (mccIt.hasNext()) {
      SheetTemplate sheetTemplate = new SheetTemplate(this);
      SheetSideTemplate frontTemplate = null;

      MCCRG mccrg = (MCCRG) mccIt.next();
      int startNo = (int) ((RichField) mccrg.findDownTpl(StartnumTpl.class)).getValue().asLong();
      int stopNo = (int) ((RichField) mccrg.findDownTpl(StopnumTpl.class)).getValue().asLong();
      // The copy count is inclusive of both numbers, e.g. start 1 and stop 3 gives 3 copies.
      sheetTemplate.setCopies(stopNo - startNo + 1);
      addSheetTemplate(sheetTemplate);

      int mmcId = (int) ((RichField) mccrg.findDownTpl(MMCidTpl.class)).getValue().asLong();
      // An MMC identifier of zero or less means no medium modification control is referenced, so a
      // dummy side template is used. A positive identifier must be present in mmData.mmcs.
      frontTemplate = (mmcId > 0)
          ? SheetSideTemplate.createFrom(mmData.mmcs.get(mmcId), sheetTemplate, this)
          : SheetSideTemplate.createDummy(sheetTemplate);
      sheetTemplate.addSheetSideTemplate(SheetSides.FRONT, frontTemplate);

      // The duplex control is only known after the front side template has been added, so this
      // check must follow addSheetSideTemplate.
      if (sheetTemplate.getDuplexControl() != DuplexControl.SIMPLEX) {
        SheetSideTemplate backTemplate = null;
        if (mccIt.hasNext()) {
          mccrg = (MCCRG) mccIt.next();
          mmcId = (int) ((RichField) mccrg.findDownTpl(MMCidTpl.class)).getValue().asLong();
          backTemplate = (mmcId > 0)
              ? SheetSideTemplate.createFrom(mmData.mmcs.get(mmcId), sheetTemplate, this)
              : SheetSideTemplate.createDummy(sheetTemplate);
        } else {
          // A duplex sheet with no following group is logged and given a dummy back side, so every
          // non-simplex sheet template always has both sides.
          LOGGER.error(
              getGlobalContextVariable(MTrimmedWindow.class).hashCode(),
              mmData.mcc.getId(), mmData.mcc, Messages.getString("MISSING_BACK_SHEET_SIDE_DEFINITION"));
          backTemplate = SheetSideTemplate.createDummy(sheetTemplate);
        }
        sheetTemplate.addSheetSideTemplate(SheetSides.BACK, backTemplate);
      }
    }

    // Read PGP to assign to partitions
    int sideCount = sheetTemplates.get(0).getDuplexControl().getSidesCount();
    int partCount = sheetTemplates.get(0).getNUpFormat().pageCount();
    int rgCount = mmData.pgp.repeatingGroupCount();

    // With default page placement, one partition is created for every side and N-up position, e.g.
    // duplex 2-up gives 2 × 2 = 4 partitions. Each PGP group then updates all partitions on its
    // own sheet side.
    if (mmData.pgp.isDefaultPagePlacement()) {
      for (int i = 0; i < sideCount; i++)
        for (int j = 0; j < partCount; j++) {
          Partition p = Partition.createDummy(this);
          // Sides and partition numbers are taken by enum ordinal, so the declaration order of
          // SheetSides and NUpFormats must match the side and position counts.
          p.setSheetSide(SheetSides.values()[i]);
          p.setPartitionNumber(NUpFormats.values()[j]);
          p.setDefaultPagePlacement(true);
          addPartition(p);
        }

      for (int i = 0; i < rgCount; i++) {
        PGPRG prg = mmData.pgp.getRepeatingGroup(i);

        for (Partition p : getPartitions()) {
          if (prg.getSheetSide() == p.getSheetSide()) {
            p.setPageOrigin(prg.getOrigin(getResolution()));
            p.setPageOrientation(prg.getOrientation());
            p.setPresentVariableData(prg.presentVariableData());
            p.setPresentOverlays(prg.presentOverlays());
            p.setOverlayPosition(prg.overlayPosition());
            p.readPMCs(mmData.pmcs, prg.pmcToRead());
          }
        }
      }
    } else {
      // With explicit placement, each PGP group defines exactly one partition from its own side
      // and N-up position, in stream order.
      for (int i = 0; i < rgCount; i++) {
        PGPRG prg = mmData.pgp.getRepeatingGroup(i);

        Partition p = Partition.createDummy(this);
        p.setSheetSide(prg.getSheetSide());
        p.setPartitionNumber(prg.getNUpPartition());
        p.setDefaultPagePlacement(false);
        p.setPageOrigin(prg.getOrigin(getResolution()));
        p.setPageOrientation(prg.getOrientation());
        p.setPresentVariableData(prg.presentVariableData());
        p.setPresentOverlays(prg.presentOverlays());
        p.setOverlayPosition(prg.overlayPosition());
        p.readPMCs(mmData.pmcs, prg.pmcToRead());
        addPartition(p);
      }

      // Missing partition definitions are reported and filled up with dummies
      if (sideCount * partCount > rgCount) {
        LOGGER.error(getGlobalContextVariable(MTrimmedWindow.class).hashCode(),
            mmData.pgp.getId(), mmData.pgp,
            Messages.getString("EXPLICIT_NUP_REQUIRES_DEFINITION_OF_ALL_PARTITIONS"),
            new String[] { Integer.toString(sideCount * partCount) });
        for (int i = rgCount; i < sideCount * partCount; i++) {
          Partition p = Partition.createDummy(this);
          p.readPMCs(mmData.pmcs, 0xFF);
          addPartition(p);
        }
      }
    }
  }

  /**
   * Invokes the medium map, initializing the work sheets and conditionally
   * ejecting unfinished sheets if variable pages are already present.
   * 
   * @see ModcaDOM#conditionalEject(MediumMap)
   * @see ModcaDOM#initializeWorkSheets(MediumMap)
   */
  public void invoke() {
    final ModcaDOM domRoot = getGlobalContextVariable(ModcaDOM.class);

    // If variable pages are already pending and no medium map is active, the form map's first
    // medium map is activated and work sheets are initialized before the conditional eject.
    // Otherwise the work sheets are simply set up for this map.
    if (!domRoot.getVariablePages().isEmpty()) {
      MediumMap activeMM = getGlobalContextVariable(MediumMap.class);

      if (activeMM == null) {
        // Activate the first medium map of the form map
        activeMM = (MediumMap) getGlobalContextVariable(FormMap.class)
            .getMediumMapResources().get(0).getResourceObject();

        setGlobalContextVariable(MediumMap.class, activeMM);

        // The work sheets are initialized for the form map's first map, which is stored as the
        // active one.
        domRoot.initializeWorkSheets(activeMM);
      }

      // Conditionally eject unfinished sheets
      domRoot.conditionalEject(this);
    } else {
      // Initialize the worksheets according to the invoked medium map
      domRoot.initializeWorkSheets(this);
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see java.lang.Object#hashCode()
   */
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = super.hashCode();
    result = prime * result + ((mappings == null) ? 0 : mappings.hashCode());
    result = prime * result + ((mediumOrientation == null) ? 0 : mediumOrientation.hashCode());
    result = prime * result + ((partitions == null) ? 0 : partitions.hashCode());
    result = prime * result + ((resolution == null) ? 0 : resolution.hashCode());
    result = prime * result + ((sheetTemplates == null) ? 0 : sheetTemplates.hashCode());
    result = prime * result + ((size == null) ? 0 : size.hashCode());
    return result;
  }

  /*
   * (non-Javadoc)
   * 
   * @see java.lang.Object#equals(java.lang.Object)
   */
  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    // The superclass check comes first and includes the parent resource. Eject control, metadata
    // and users are not compared, and hashCode leaves out the same fields, which keeps the two
    // consistent.
    if (!super.equals(obj))
      return false;
    if (getClass() != obj.getClass())
      return false;
    MediumMap other = (MediumMap) obj;
    if (mappings == null) {
      if (other.mappings != null)
        return false;
    } else if (!mappings.equals(other.mappings))
      return false;
    if (mediumOrientation != other.mediumOrientation)
      return false;
    if (partitions == null) {
      if (other.partitions != null)
        return false;
    } else if (!partitions.equals(other.partitions))
      return false;
    if (resolution == null) {
      if (other.resolution != null)
        return false;
    } else if (!resolution.equals(other.resolution))
      return false;
    if (sheetTemplates == null) {
      if (other.sheetTemplates != null)
        return false;
    } else if (!sheetTemplates.equals(other.sheetTemplates))
      return false;
    if (size == null) {
      if (other.size != null)
        return false;
    } else if (!size.equals(other.size))
      return false;
    return true;
  }

  /**
   * Checks whether this {@link MediumMap} is equal to another {@link MediumMap}
   * by comparing medium overlay mappings, media destination mappings, medium
   * orientation, resolution, sheet templates, size and partitions, but without
   * the type and parent resource checks of {@link #equals(Object)}.
   * 
   * @param other
   *            The other {@code MediumMap} to compare to
   * @return {@code true} if both are equal
   */
  public boolean equalsTo(MediumMap other) {
    if (this == other)
      return true;

    List<MediumOverlayMapping> thisMMOs = getMediumOverlayMappings();
    List<MediumOverlayMapping> otherMMOs = other.getMediumOverlayMappings();

    // The mapping lists are filtered by type, so page overlay mappings do not take part in this
    // comparison.
    if (thisMMOs == null) {
      if (otherMMOs != null)
        return false;
    } else if (!thisMMOs.equals(otherMMOs))
      return false;

    List<MediaDestinationMapping> thisMMDs = getMediaDestinationMappings();
    List<MediaDestinationMapping> otherMMDs = other.getMediaDestinationMappings();

    if (thisMMDs == null) {
      if (otherMMDs != null)
        return false;
    } else if (!thisMMDs.equals(otherMMDs))
      return false;

    if (mediumOrientation != other.mediumOrientation)
      return false;

    if (resolution == null) {
      if (other.resolution != null)
        return false;
    } else if (!resolution.equals(other.resolution))
      return false;

    // Sheet templates and partitions are compared position by position with equalsTo, so order
    // matters. The other list must be non-null whenever this one is.
    if (sheetTemplates != null) {
      if (sheetTemplates.size() != other.sheetTemplates.size())
        return false;
      for (int s = 0; s < sheetTemplates.size(); s++)
        if (!sheetTemplates.get(s).equalsTo(other.sheetTemplates.get(s)))
          return false;
    } else if (other.sheetTemplates != null)
      return false;

    if (size == null) {
      if (other.size != null)
        return false;
    } else if (!size.equals(other.size))
      return false;

    if (partitions != null) {
      if (partitions.size() != other.partitions.size())
        return false;
      for (int p = 0; p < partitions.size(); p++)
        if (!partitions.get(p).equalsTo(other.partitions.get(p)))
          return false;
    } else if (other.partitions != null)
      return false;

    return true;
  }

  @Override
  public void reportUsage(IResourceUser user) {
    if (users == null)
      users = new ArrayList<>();

    if (!users.contains(user))
      users.add(user);
  }

  @Override
  public List<IResourceUser> getConsumers() {
    return users;
  }

  /**
   * Creates a {@code MediumMap}.
   *
   * @param bmm
   *            The {@code BMM}.
   * @return The created {@code MediumMap}.
   */
  public static MediumMap create(final BMM bmm) {
    Objects.requireNonNull(bmm);

    final L2Context context = bmm.getContext();

    final L2DOMObject mostRecentObject = (L2DOMObject) context.get("MOST_RECENT_OBJECT");

    // A BMM is only valid directly after an object that can hold medium map resources. Otherwise
    // the error is logged, the record is marked, and null is returned.
    if (mostRecentObject instanceof IMediumMapResourcesContainer) {
      final IMediumMapResourcesContainer mmResourcesContainer = (IMediumMapResourcesContainer) mostRecentObject;

      final VirtualMediumMapResource mmResource = VirtualMediumMapResource.createVirtual(mmResourcesContainer,
          bmm.getTokenName());

      final MediumMap mediumMap = new MediumMap(mmResource, bmm);

      // The new map becomes the most recent object so that following fields attach to it until
      // rewind restores the container.
      mmResource.setResourceObject(mediumMap);
      mmResource.setGlobalContextVariable("MOST_RECENT_OBJECT", mediumMap);
      bmm.setContextVariable(MediumMap.class, mediumMap);

      return mediumMap;
    }

    LOGGER.error(context.get(MTrimmedWindow.class).hashCode(), bmm.getId(), bmm,
        Messages.getString("UNEXPECTED_STRUCTURED_FIELD_SEQUENCE"),
        new String[] { (mostRecentObject != null) ? mostRecentObject.getLabel() : "{none}" });
    bmm.setMarker(Marker.ERROR);

    return null;
  }

  /**
   * Rewinds this MM resource to the proper MM resource container and sets the
   * End Structured Field ({@link EMM}).
   * 
   * @param emm
   *            The Structured Field terminating the resource
   */
  public void rewind(EMM emm) {
    setEndElement(emm);

    // Rewinding hands the most recent object back to the enclosing container, either through the
    // virtual resource or directly to the parent.
    if (getParent() instanceof VirtualMediumMapResource) {
      ((VirtualMediumMapResource) getParent()).rewind();
    } else {
      setGlobalContextVariable("MOST_RECENT_OBJECT", getParent());
    }
  }

}
