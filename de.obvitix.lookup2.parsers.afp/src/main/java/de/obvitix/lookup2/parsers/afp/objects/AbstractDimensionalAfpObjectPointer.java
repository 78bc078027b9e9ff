/*
 * Represents a pointer to a resource (the target) and shows the target's names and identifier,
 * while working out its own placement on the page. The dimension getters fill their fields lazily
 * through readDimensions. It first copies values from the registered resource, but only if that
 * resource sits in an embedded-resource parent. It then overrides them from fields of the start
 * record (IOB, IPO, IPS or a T6C triplet). getRegion builds on the parent's region and caches the
 * result. The properties table puts the target first and lists resolution, origin, size and
 * orientation in the AFP measurement unit.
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
import de.obvitix.lookup2.parsers.afp.UnitBases;
import de.obvitix.lookup2.parsers.afp.modca.fields.OvlyOrentTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.RefCSysTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.RefCSysTpl.RefCSysValues;
import de.obvitix.lookup2.parsers.afp.modca.fields.XoaOrentTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.XoaOsetTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.XocaOsetTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.XolOsetTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.XpsOsetTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.YoaOsetTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.YocaOsetTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.YolOsetTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.YpsOsetTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.IOB;
import de.obvitix.lookup2.parsers.afp.modca.records.IPG;
import de.obvitix.lookup2.parsers.afp.modca.records.IPO;
import de.obvitix.lookup2.parsers.afp.modca.records.IPS;
import de.obvitix.lookup2.parsers.afp.triplets.fields.ObOrentTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.XoaBaseTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.XoaSizeTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.XoaUnitsTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.XobjOsetTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.YoaSizeTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.YoaUnitsTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.YobjOsetTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T4BTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T4CTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T6CTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.L2ParserFactory;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;
import de.obvitix.lookup2.parsers.api.rich.L2RichParentElement;
import de.obvitix.lookup2.parsers.impl.objects.PropertiesTableEntry;
import de.obvitix.lookup2.parsers.impl.objects.PropertiesTableEntryHeading;
import de.obvitix.lookup2.parsers.impl.objects.PropertiesTableEntryHeadingIgnore;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.swt.graphics.Image;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public abstract class AbstractDimensionalAfpObjectPointer<T extends IResource & IDimensionalObject & INamedObject>
		extends AbstractAfpObject
		implements INamedObject, IDimensionalObject, IPointer<T> {


	/**
	 * Shared formatter with grouping and at most two decimals, e.g. 1234.567 becomes "1,234.57".
	 */
	protected final static DecimalFormat DF = new DecimalFormat("#,##0.##"); //$NON-NLS-1$


	/**
	 * The referenced resource; token name, long name, identifier, type and searchable text are all
	 * taken from it.
	 */
	protected final T target;
	/**
	 * Fields below are filled by readDimensions; a null resolution means they have not been read
	 * yet.
	 */
	protected Units baseUnit;
	protected Point resolution;
	protected Dimension size;
	protected Point origin;
	protected Orientation orientation;
	protected Point innerOrigin;
	protected Orientation innerOrientation;
	/**
	 * Cached by getRegion on first call and never recomputed afterwards.
	 */
	protected Region region;
	/**
	 * Assigned only in the IOB branch of readDimensions.
	 */
	protected RefCSysTpl.RefCSysValues refCoordinateSystem;


	public AbstractDimensionalAfpObjectPointer(L2DOMObject parent, Image image, L2ParentElement startElement, T target) {
		super(parent, image, startElement);
		this.target = target;
	}


	@Override
	public String getTokenName() {
		return target.getTokenName();
	}

	@Override
	public String getLongName() {
		return target.getLongName();
	}

	@Override
	public String getIdentifier() {
		return target.getIdentifier();
	}

	@Override
	public String getLabel() {
		// The label is an arrow followed by the target's label, because getType returns
		// target.getLabel().
		return "\u2192 " + getType(); //$NON-NLS-1$
	}

	@Override
	public String getType() {
		return target.getLabel();
	}

	@Override
	public T getTarget() {
		return target;
	}

	@Override
	public Units getBaseUnit() {
		// Every dimension getter calls readDimensions first, so field values are read lazily.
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

	@Override
	public Point getOrigin() {
		readDimensions();
		return origin;
	}

	@Override
	public Region getRegion() {
		readDimensions();
		// The region is built once; later calls return the cached value even if the fields change.
		if (region == null) {
			// Only the direct parent is checked here, unlike readDimensions, which walks up the
			// ancestors. The parent's region is shifted by the parent's inner origin and then
			// rotated about its first point by the parent's inner orientation.
			if (getParent() instanceof IDimensionalObject
					&& ((IDimensionalObject) getParent()).getRegion() != null) {
				region = ((IDimensionalObject) getParent()).getRegion();
				if (((IDimensionalObject)getParent()).getInnerOrigin() != null)
					region = region.move(((IDimensionalObject)getParent()).getInnerOrigin());
				if (((IDimensionalObject)getParent()).getInnerOrientation() != null)
					region = region.rotate(region.getP1(), ((IDimensionalObject)getParent()).getInnerOrientation().toDouble());
			} else {
				// Without a dimensional parent region, the region starts at the zero point with
				// this object's size, or zero size if none was read.
				region = new Region(new Area(Point.ZERO, size != null ? size : Dimension.ZERO));
			}
			// check if origin and size are set
			if (origin != null && size != null) {
				// position region inside parent region
				region = region.apply(new Area(origin, size));
			}
			// check if orientation is set
			if (orientation != null) {
				// rotate region
				region = region.rotate(region.getP1(), orientation.toDouble());
			}
		}
		return region;
	}

	@Override
	public Orientation getOrientation() {
		readDimensions();
		return orientation;
	}

	@Override
	public Point getInnerOrigin() {
		readDimensions();
		return innerOrigin;
	}

	@Override
	public Orientation getInnerOrientation() {
		readDimensions();
		// Inner orientation comes from the target, not from this pointer's innerOrientation field.
		return ((IDimensionalObject)target).getInnerOrientation();
	}

	@Override
	public RefCSysValues getReferenceCoordinateSystem() {
		/*
		 * Reference coordinate system is not related to pointers but only to given resources.
		 */
		return ((IDimensionalObject)target).getReferenceCoordinateSystem();
	}

	@Override
	public boolean isSelectable() {
		return true;
	}

	@Override
	public String searchableString() {
		return getTarget().searchableString();
	}

	/**
	 * Internal helper, which resolves the target resource, reads the dimensional information
	 * and stores it for later retrieval.
	 */
	protected void readDimensions() {
		if (resolution == null) {
			// Looks up the resource by the object type of the target's parent, which must be an
			// IResourceContainer, and by the target identifier. If nothing usable is found,
			// resolution stays null and the lookup runs again on the next getter call.
			IResource resource = getGlobalContextVariable(ResourceRegistry.class).getResourceObject(((IResourceContainer) getTarget().getParent()).getObjectType(), getTarget().getIdentifier());
			// Values are read only for a dimensional resource whose parent is an EmbeddedResource;
			// otherwise every field stays null.
			if (resource instanceof IDimensionalObject
					&& ((IDimensionalObject)resource).getParent() instanceof EmbeddedResource) {
				IDimensionalObject dimensionalObject = (IDimensionalObject) resource;
				// The resource's values are copied first as defaults, so the record fields below
				// only override what they actually carry.
				baseUnit = dimensionalObject.getBaseUnit();
				resolution = dimensionalObject.getResolution();
				size = dimensionalObject.getSize();
				origin = dimensionalObject.getOrigin();
				orientation = dimensionalObject.getOrientation();
				innerOrigin = dimensionalObject.getInnerOrigin();
				innerOrientation = dimensionalObject.getInnerOrientation();

				// Any L2Exception stops reading at that point; fields already assigned keep their
				// values and the rest keep the copied defaults.
				try {
					// if current dimensional object's origin is absolute
					// we need to set local coordinates for origin
					L2RichParentElement<?> element = (L2RichParentElement<?>) getStartElement();
					if (element instanceof IOB) {

						RichRecord t4bRecord = (RichRecord) element.findDownTpl(T4BTpl.class);
						if (t4bRecord != null) {
							// A base of IN10 selects inches and any other base selects
							// centimetres. Units per ten base units are divided by ten with
							// integer division, e.g. 14400 gives 1440 per inch and 14405 also
							// gives 1440.
							UnitBases xBase = (UnitBases) ((RichField) t4bRecord.findDownTpl(XoaBaseTpl.class)).matchingEntity();
							long xUnits = ((RichField)t4bRecord.findDownTpl(XoaUnitsTpl.class)).getValue().asLong();
							long yUnits = ((RichField)t4bRecord.findDownTpl(YoaUnitsTpl.class)).getValue().asLong();
							baseUnit = xBase == UnitBases.IN10 ? Units.IN : Units.CM;
							resolution = new Point(xUnits / 10l, yUnits / 10l, baseUnit);
						}

						RichRecord t4cRecord = (RichRecord) element.findDownTpl(T4CTpl.class);
						if (t4cRecord != null) {
							long width = ((RichField)t4cRecord.findDownTpl(XoaSizeTpl.class)).getValue().asLong();
							long height = ((RichField)t4cRecord.findDownTpl(YoaSizeTpl.class)).getValue().asLong();
							// Converts units to length using this object's resolution, set either
							// by T4B or by the copied defaults, e.g. width 2880 at 1440 per inch
							// gives 2 inches.
							size = new Dimension(width / resolution.getX(baseUnit), height / resolution.getY(baseUnit), baseUnit);
						}

						// Offsets are expressed in the units of the nearest dimensional ancestor.
						long xOffset = ((RichField)element.findDownTpl(XoaOsetTpl.class)).getValue().asLong();
						long yOffset = ((RichField)element.findDownTpl(YoaOsetTpl.class)).getValue().asLong();

						// read reference parent dimensions
						L2DOMObject dimensionalParent = getParent();
						// Walks up to the closest ancestor that is an IDimensionalObject; its
						// getters may trigger that ancestor's own lazy read.
						while ( dimensionalParent != null && !(dimensionalParent instanceof IDimensionalObject)) {
							dimensionalParent = dimensionalParent.getParent();
						}
						if (dimensionalParent != null) {
							Point pResol = ((IDimensionalObject) dimensionalParent).getResolution();
							Units pBUnit = ((IDimensionalObject) dimensionalParent).getBaseUnit();
							// The parent's resolution and base unit only fill gaps and never
							// replace values already set.
							if (pResol != null && resolution == null)
								resolution = pResol;
							if (pBUnit != null && baseUnit == null)
								baseUnit = pBUnit;
							// The origin needs both parent values, e.g. an offset of 720 at a
							// parent resolution of 1440 per inch gives 0.5 inch.
							if (pResol != null && pBUnit != null)
								origin = new Point(xOffset / pResol.getX(pBUnit), yOffset / pResol.getY(pBUnit), pBUnit);
						}

						// For IOB, the orientation is always replaced by the record's value.
						Orientation oRientation = new Orientation(((RichField)element.findDownTpl(XoaOrentTpl.class)).getValue().asDouble());
						orientation = oRientation;

						long xInnerOffset = ((RichField)element.findDownTpl(XocaOsetTpl.class)).getValue().asLong();
						long yInnerOffset = ((RichField)element.findDownTpl(YocaOsetTpl.class)).getValue().asLong();

						// Inner offsets use this object's own resolution and unit, not the
						// parent's.
						innerOrigin = new Point(xInnerOffset / resolution.getX(baseUnit), yInnerOffset / resolution.getY(baseUnit), baseUnit);

						refCoordinateSystem = (RefCSysValues) ((RichField) element.findDownTpl(RefCSysTpl.class)).matchingEntity();
					} else if (element instanceof IPG) {
						// no dimensions to read
					} else if (element instanceof IPO) {
						// Overlay placement takes only an origin from the parent; the orientation
						// changes only if the overlay orientation field is present.
						long xOffset = ((RichField)element.findDownTpl(XolOsetTpl.class)).getValue().asLong();
						long yOffset = ((RichField)element.findDownTpl(YolOsetTpl.class)).getValue().asLong();

						// read reference parent dimensions
						L2DOMObject dimensionalParent = getParent();
						while ( dimensionalParent != null && !(dimensionalParent instanceof IDimensionalObject)) {
							dimensionalParent = dimensionalParent.getParent();
						}
						if (dimensionalParent != null) {
							Point pResol = ((IDimensionalObject) dimensionalParent).getResolution();
							Units pBUnit = ((IDimensionalObject) dimensionalParent).getBaseUnit();
							if (pResol != null && resolution == null)
								resolution = pResol;
							if (pBUnit != null && baseUnit == null)
								baseUnit = pBUnit;
							if (pResol != null && pBUnit != null)
								origin = new Point(xOffset / pResol.getX(pBUnit), yOffset / pResol.getY(pBUnit), pBUnit);
						}

						// is orientation set?
						RichField overlayOrient = (RichField)element.findDownTpl(OvlyOrentTpl.class);
						if (overlayOrient != null) {
							orientation = new Orientation(overlayOrient.getValue().asDouble());
						}
					} else if (element instanceof IPS) {
						// Page segment placement updates only the origin; the orientation keeps
						// the copied default.
						long xOffset = ((RichField)element.findDownTpl(XpsOsetTpl.class)).getValue().asLong();
						long yOffset = ((RichField)element.findDownTpl(YpsOsetTpl.class)).getValue().asLong();

						// read reference parent dimensions
						L2DOMObject dimensionalParent = getParent();
						while ( dimensionalParent != null && !(dimensionalParent instanceof IDimensionalObject)) {
							dimensionalParent = dimensionalParent.getParent();
						}
						if (dimensionalParent != null) {
							Point pResol = ((IDimensionalObject) dimensionalParent).getResolution();
							Units pBUnit = ((IDimensionalObject) dimensionalParent).getBaseUnit();
							if (pResol != null && resolution == null)
								resolution = pResol;
							if (pBUnit != null && baseUnit == null)
								baseUnit = pBUnit;
							if (pResol != null && pBUnit != null)
								origin = new Point(xOffset / pResol.getX(pBUnit), yOffset / pResol.getY(pBUnit), pBUnit);
						}
					} else if (element.getTemplate() instanceof T6CTpl) {
						// A T6C triplet start element supplies object offsets and, if present, an
						// object orientation.
						long xOffset = ((RichField)element.findDownTpl(XobjOsetTpl.class)).getValue().asLong();
						long yOffset = ((RichField)element.findDownTpl(YobjOsetTpl.class)).getValue().asLong();

						// read reference parent dimensions
						L2DOMObject dimensionalParent = getParent();
						while ( dimensionalParent != null && !(dimensionalParent instanceof IDimensionalObject)) {
							dimensionalParent = dimensionalParent.getParent();
						}
						if (dimensionalParent != null) {
							Point pResol = ((IDimensionalObject) dimensionalParent).getResolution();
							Units pBUnit = ((IDimensionalObject) dimensionalParent).getBaseUnit();
							if (pResol != null && resolution == null)
								resolution = pResol;
							if (pBUnit != null && baseUnit == null)
								baseUnit = pBUnit;
							if (pResol != null && pBUnit != null)
								origin = new Point(xOffset / pResol.getX(pBUnit), yOffset / pResol.getY(pBUnit), pBUnit);
						}

						RichField obOrient = (RichField)element.findDownTpl(ObOrentTpl.class);
						if (obOrient != null) {
							orientation = new Orientation(obOrient.getValue().asDouble());
						}
					}

				} catch (L2Exception e) {
					// could not resolve origin coordinates
				}
			}
		}

	}

	@Override
	public PropertiesTableEntry getPropertiesTableData() {
		// The superclass entries are kept, but the list is rebuilt so the target heading comes
		// first.
		PropertiesTableEntry rootEntry = super.getPropertiesTableData();

		PropertiesTableEntryHeading targetEntry = new PropertiesTableEntryHeading(rootEntry, Messages.getString("PROPERTIES_TABLE_ENTRY_TARGET")); //$NON-NLS-1$
		// Shows the target's type and identifier, and passes the target's parent along with the
		// entry.
		targetEntry.addChild(new PropertiesTableEntry(targetEntry, getTarget().getType(), getTarget().getIdentifier(), getTarget().getParent()));

		List<PropertiesTableEntry> entries = new ArrayList<>();
		entries.add(targetEntry);
		entries.addAll(rootEntry.getChildren());
		rootEntry.setChildren(entries);

		return rootEntry;
	}

	/**
	 * Builds a dimensions heading whose values are converted into the measurement unit configured
	 * on the AFP parser factory.
	 */
	@Override
	void addDimensionalValues(PropertiesTableEntry rootEntry) {
		PropertiesTableEntryHeadingIgnore dimensionsEntry = new PropertiesTableEntryHeadingIgnore(rootEntry, Messages.getString("PROPERTIES_TABLE_ENTRY_DIMENSIONS")); //$NON-NLS-1$
		Units unit = ((AFPParserFactory) getGlobalContextVariable(L2ParserFactory.class)).getAfpMeasurementUnit();

		// Resolution is shown in dpi truncated to a whole number, with a second value only when x
		// and y differ, e.g. "240 dpi" or "240/300 dpi".
		if (getResolution() != null) {
			dimensionsEntry.addChild(new PropertiesTableEntry(
					dimensionsEntry,
					Messages.getString("PROPERTIES_TABLE_ENTRY_DIMENSIONS_RESOLUTION"), //$NON-NLS-1$
					(long) toDpi(getResolution().getX(getBaseUnit()), getBaseUnit())
					+ (getResolution().getY(Units.IN) != getResolution().getX(Units.IN) ?
							"/"+(long)toDpi(getResolution().getY(getBaseUnit()), getBaseUnit())
							: "")	//$NON-NLS-1$ //$NON-NLS-2$
					+ " dpi", //$NON-NLS-1$
					null));
		} else {
			dimensionsEntry.addChild(new PropertiesTableEntry(
					dimensionsEntry,
					Messages.getString("PROPERTIES_TABLE_ENTRY_DIMENSIONS_RESOLUTION"), //$NON-NLS-1$
					"not set", //$NON-NLS-1$
					null));
		}
		// Origin X and Y come from the region's first point, so they include the parent's offset
		// and any rotation, not just this object's raw origin.
		if (getRegion() != null) {
			dimensionsEntry.addChild(new PropertiesTableEntry(
					dimensionsEntry,
					Messages.getString("PROPERTIES_TABLE_ENTRY_DIMENSIONS_ORIGIN_X"), //$NON-NLS-1$
					DF.format(getRegion().getX1(unit)) + " " + unit.getPresentation(), //$NON-NLS-1$
					null));
			dimensionsEntry.addChild(new PropertiesTableEntry(
					dimensionsEntry,
					Messages.getString("PROPERTIES_TABLE_ENTRY_DIMENSIONS_ORIGIN_Y"), //$NON-NLS-1$
					DF.format(getRegion().getY1(unit)) + " " + unit.getPresentation(), //$NON-NLS-1$
					null));
		}
		if (getSize() != null) {
			// A width or height equal to Length.MAX is shown as "not set".
			dimensionsEntry.addChild(new PropertiesTableEntry(
					dimensionsEntry,
					Messages.getString("PROPERTIES_TABLE_ENTRY_DIMENSIONS_SIZE_X"), //$NON-NLS-1$
					getSize().getWidth().equals(Length.MAX) ? "not set" //$NON-NLS-1$
					: DF.format(getSize().getWidth(unit)) + " " + unit.getPresentation(), //$NON-NLS-1$
					null));
			dimensionsEntry.addChild(new PropertiesTableEntry(
					dimensionsEntry,
					Messages.getString("PROPERTIES_TABLE_ENTRY_DIMENSIONS_SIZE_Y"), //$NON-NLS-1$
					getSize().getHeight().equals(Length.MAX) ? "not set" //$NON-NLS-1$
					: DF.format(getSize().getHeight(unit)) + " " + unit.getPresentation(), //$NON-NLS-1$
					null));
		} else {
			dimensionsEntry.addChild(new PropertiesTableEntry(
					dimensionsEntry,
					Messages.getString("PROPERTIES_TABLE_ENTRY_DIMENSIONS_SIZE_X"), //$NON-NLS-1$
					"not set", //$NON-NLS-1$
					null));
			dimensionsEntry.addChild(new PropertiesTableEntry(
					dimensionsEntry,
					Messages.getString("PROPERTIES_TABLE_ENTRY_DIMENSIONS_SIZE_Y"), //$NON-NLS-1$
					"not set", //$NON-NLS-1$
					null));
		}
		// Orientation gets a row only when present; unlike resolution and size, no "not set" row
		// is written.
		if (getOrientation() != null) {
			dimensionsEntry.addChild(new PropertiesTableEntry(
					dimensionsEntry,
					Messages.getString("PROPERTIES_TABLE_ENTRY_DIMENSIONS_ORIENTATION"), //$NON-NLS-1$
					getOrientation().toString(),
					null));
		}
		rootEntry.addChild(dimensionsEntry);
	}

}
