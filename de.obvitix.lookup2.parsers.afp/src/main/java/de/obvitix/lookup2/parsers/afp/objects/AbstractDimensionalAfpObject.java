/*
 * Lazily derives an AFP object's resolution, size, position, orientations and reference coordinate
 * system from the descriptor and position records found below its start element's parent. It
 * exposes them through the IDimensionalObject getters and a properties-table section. Every getter
 * except isSelectable first calls readDimensions, which fills the protected fields on first use
 * and skips the work once resolution is non-null. Placement depends on ancestors: the origin is
 * converted with the nearest dimensional ancestor's resolution, and getRegion builds on the direct
 * parent's region, so asking a child for these values also makes its parents read theirs.
 * addDimensionalValues formats the results in the configured measurement unit.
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
import de.obvitix.lookup2.parsers.afp.modca.fields.OAPosIDTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.RefCSysTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.RefCSysTpl.RefCSysValues;
import de.obvitix.lookup2.parsers.afp.modca.fields.XoaOrentTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.XoaOsetTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.XocaOrentTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.XocaOsetTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.YoaOsetTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.YocaOsetTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.OBDTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.OBPTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.DesPosIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.XoaBaseTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.XoaSizeTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.XoaUnitsTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.YoaSizeTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.YoaUnitsTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T43Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T4BTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T4CTpl;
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

import org.eclipse.swt.graphics.Image;

/**
 * Abstract base class for all AFP objects which provide dimension values. It reads the dimensions from the corresponding fields on demand.
 */
public abstract class AbstractDimensionalAfpObject extends AbstractAfpObject implements IDimensionalObject {

	/**
	 * Groups thousands and keeps at most two decimals, using the default locale's symbols, so
	 * 1234.567 prints as "1,234.57" and 5 prints as "5".
	 */
	private static final DecimalFormat DF = new DecimalFormat("#,##0.##"); //$NON-NLS-1$

	/**
	 * Inches when the descriptor's X unit base is IN10, centimetres for any other base; null until
	 * the descriptor has been read.
	 */
	protected Units baseUnit;

	/**
	 * Units per inch or centimetre on each axis; also the flag readDimensions checks, so while it
	 * is null every getter call searches the records again.
	 */
	protected Point resolution;

	protected Dimension size;

	/**
	 * Offset of the object area, expressed in the nearest dimensional ancestor's base unit and
	 * resolution; stays null when no such ancestor exists or its resolution or unit is unknown.
	 */
	protected Point origin;

	protected Orientation orientation;

	/**
	 * Offset of the content inside the object area, measured with this object's own resolution;
	 * children apply it in getRegion.
	 */
	protected Point innerOrigin;

	protected Orientation innerOrientation;

	/**
	 * Cached by getRegion, which only computes it while it is null.
	 */
	protected Region region;

	protected RefCSysValues refCoordinateSystem;

	/**
	 * Creates a new instance of the AFP object.
	 * @param parent The parent of the object.
	 * @param image The image of the object.
	 * @param startElement The start element of the object.
	 */
	public AbstractDimensionalAfpObject(L2DOMObject parent, Image image, L2ParentElement startElement) {
		super(parent, image, startElement);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Units getBaseUnit() {
		// Each getter reads lazily, so the first call on any of them loads all dimension fields
		// together.
		readDimensions();
		return baseUnit;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Point getResolution() {
		readDimensions();
		return resolution;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Dimension getSize() {
		readDimensions();
		return size;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Point getOrigin() {
		readDimensions();
		return origin;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Region getRegion() {
		readDimensions();
		// Only the direct parent is consulted here, unlike readDimensions, which walks up to the
		// nearest dimensional ancestor. The parent's region is turned by the parent's content
		// orientation about its first corner and then shifted by the parent's content offset, so
		// this object is laid out in the parent's content space.
		if (region == null) {
			// ...main region is origin/size in it's parent's space
			if (getParent() instanceof IDimensionalObject && ((IDimensionalObject) getParent()).getRegion() != null) {
				region = ((IDimensionalObject) getParent()).getRegion();
				if (((IDimensionalObject) getParent()).getInnerOrientation() != null) {
					region = region.rotate(region.getP1(), ((IDimensionalObject) getParent()).getInnerOrientation().toDouble());
				}
				if (((IDimensionalObject) getParent()).getInnerOrigin() != null) {
					region = region.move(((IDimensionalObject) getParent()).getInnerOrigin());
				}
			} else {
				// Without a dimensional parent region, the base starts at zero with this object's
				// own size, or an empty area when the size is unknown.
				region = new Region(new Area(Point.ZERO, size != null ? size : Dimension.ZERO));
			}
			if (origin != null && size != null) {
				// The object's own origin and size are applied inside the base region only when
				// both are known; otherwise the base region stands unchanged.
				region = region.apply(new Area(origin, size));
			}
			if (orientation != null) {
				// The object's own orientation is applied last, about the first corner of the
				// region built so far.
				region = region.rotate(region.getP1(), orientation.toDouble());
			}
		}
		return region;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Orientation getOrientation() {
		readDimensions();
		return orientation;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Point getInnerOrigin() {
		readDimensions();
		return innerOrigin;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Orientation getInnerOrientation() {
		readDimensions();
		return innerOrientation;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public RefCSysValues getReferenceCoordinateSystem() {
		readDimensions();
		return refCoordinateSystem;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isSelectable() {
		return true;
	}

	/**
	 * Reads out the dimension information, unless it has already been read.
	 */
	protected void readDimensions() {
		// If no descriptor is found, or an L2Exception occurs before resolution is assigned,
		// nothing is cached and each later getter call repeats the search.
		if (resolution == null) {
			// An L2Exception is swallowed and leaves whatever fields were already set, so later
			// values such as the origin or orientations can stay null while resolution is filled.
			try {
				L2ParentElement startElem = getStartElement();
				if (startElem != null) {
					RichRecord obdRecord = (RichRecord) ((L2RichParentElement) startElem.getParent()).findDownTpl(OBDTpl.class);
					if (obdRecord != null) {
						RichRecord t43Record = (RichRecord) obdRecord.findDownTpl(T43Tpl.class);
						// Position ID of the OBP record that this descriptor refers to; it is
						// matched against each OBP's own ID below.
						long targetObpId = ((RichField) t43Record.findDownTpl(DesPosIDTpl.class)).getValue().asLong();
						RichRecord t4bRecord = (RichRecord) obdRecord.findDownTpl(T4BTpl.class);
						UnitBases xBase = (UnitBases) ((RichField) t4bRecord.findDownTpl(XoaBaseTpl.class)).matchingEntity();
						long xUnits = ((RichField) t4bRecord.findDownTpl(XoaUnitsTpl.class)).getValue().asLong();
						long yUnits = ((RichField) t4bRecord.findDownTpl(YoaUnitsTpl.class)).getValue().asLong();
						baseUnit = xBase == UnitBases.IN10 ? Units.IN : Units.CM;
						// The unit counts are divided by 10 with long division before serving as
						// the per-unit resolution: 14400 becomes 1440, and 14405 also becomes
						// 1440.
						resolution = new Point(xUnits / 10L, yUnits / 10L, baseUnit);
						RichRecord t4cRecord = (RichRecord) obdRecord.findDownTpl(T4CTpl.class);
						long width = ((RichField) t4cRecord.findDownTpl(XoaSizeTpl.class)).getValue().asLong();
						long height = ((RichField) t4cRecord.findDownTpl(YoaSizeTpl.class)).getValue().asLong();
						// Converts the size from unit counts to lengths: a width of 12240 at 1440
						// per inch gives 8.5 in.
						size = new Dimension(width / resolution.getX(baseUnit), height / resolution.getY(baseUnit), baseUnit);
						// find the OBP with the position ID referenced by the OBD, falling back to the first one
						RichRecord firstObpRecord = (RichRecord) ((L2RichParentElement) startElem.getParent()).findDownTpl(OBPTpl.class);
						// Walks forward from the first OBP via findNext until the position ID
						// matches; if the walk runs past the last record, the first OBP is used
						// instead.
						RichRecord obpRecord = firstObpRecord;
						long currentObpId = ((RichField) firstObpRecord.findDownTpl(OAPosIDTpl.class)).getValue().asLong();
						while (obpRecord != null && targetObpId != currentObpId) {
							obpRecord = (RichRecord) obpRecord.findNext();
							if (obpRecord != null) {
								currentObpId = ((RichField) obpRecord.findDownTpl(OAPosIDTpl.class)).getValue().asLong();
							}
						}
						if (obpRecord == null) {
							obpRecord = firstObpRecord;
						}
						// These offsets are converted below with the ancestor's resolution rather
						// than this object's; asking that ancestor for its values triggers its own
						// readDimensions.
						long xOffset = ((RichField) obpRecord.findDownTpl(XoaOsetTpl.class)).getValue().asLong();
						long yOffset = ((RichField) obpRecord.findDownTpl(YoaOsetTpl.class)).getValue().asLong();
						L2DOMObject dimensionalParent = getParent();
						// Skips any ancestors that carry no dimensions of their own.
						while (dimensionalParent != null && !(dimensionalParent instanceof IDimensionalObject)) {
							dimensionalParent = dimensionalParent.getParent();
						}
						if (dimensionalParent != null) {
							Point parentResolution = ((IDimensionalObject) dimensionalParent).getResolution();
							Units parentBaseUnit = ((IDimensionalObject) dimensionalParent).getBaseUnit();
							if (parentResolution != null && resolution == null) {
								resolution = parentResolution;
							}
							if (parentBaseUnit != null && baseUnit == null) {
								baseUnit = parentBaseUnit;
							}
							if (parentResolution != null && parentBaseUnit != null) {
								// With a parent resolution of 1440 per inch, an X offset of 2880
								// gives an origin X of 2 in.
								origin = new Point(xOffset / parentResolution.getX(parentBaseUnit), yOffset / parentResolution.getY(parentBaseUnit), parentBaseUnit);
							}
						}
						Orientation xOrientation = new Orientation(((RichField) obpRecord.findDownTpl(XoaOrentTpl.class)).getValue().asDouble());
						orientation = xOrientation;
						long xCaOffset = ((RichField) obpRecord.findDownTpl(XocaOsetTpl.class)).getValue().asLong();
						long yCaOffset = ((RichField) obpRecord.findDownTpl(YocaOsetTpl.class)).getValue().asLong();
						// Unlike the origin, the content offset uses this object's own resolution
						// and base unit.
						innerOrigin = new Point(xCaOffset / resolution.getX(baseUnit), yCaOffset / resolution.getY(baseUnit), baseUnit);
						Orientation xCaOrientation = new Orientation(((RichField) obpRecord.findDownTpl(XocaOrentTpl.class)).getValue().asDouble());
						innerOrientation = xCaOrientation;
						refCoordinateSystem = (RefCSysValues) ((RichField) obpRecord.findDownTpl(RefCSysTpl.class)).matchingEntity();
					}
				}
			} catch (L2Exception e) {
				// ignore
			}
		}
	}

	/**
	 * Builds a dimensions heading holding resolution, origin, size and orientation rows; the
	 * heading is attached to rootEntry only after all its rows are added.
	 */
	@Override
	void addDimensionalValues(PropertiesTableEntry rootEntry) {
		PropertiesTableEntryHeadingIgnore dimensionsEntry = new PropertiesTableEntryHeadingIgnore(rootEntry, Messages.getString("PROPERTIES_TABLE_ENTRY_DIMENSIONS")); //$NON-NLS-1$
		// The display unit comes from the parser factory held in the global context, not from the
		// object's base unit.
		Units unit = ((AFPParserFactory) getGlobalContextVariable(L2ParserFactory.class)).getAfpMeasurementUnit();
		if (((IDimensionalObject) this).getResolution() != null) {
			// Resolution is shown in dpi truncated to a whole number; a second value follows only
			// when Y differs from X when both are compared in inches, e.g. "240/300 dpi",
			// otherwise just "300 dpi".
			dimensionsEntry.addChild(new PropertiesTableEntry(dimensionsEntry, Messages.getString("PROPERTIES_TABLE_ENTRY_DIMENSIONS_RESOLUTION"), (long) toDpi(((IDimensionalObject) this).getResolution().getX(getBaseUnit()), getBaseUnit()) + (((IDimensionalObject) this).getResolution().getY(Units.IN) != ((IDimensionalObject) this).getResolution().getX(Units.IN) ? "/" + (long) toDpi(((IDimensionalObject) this).getResolution().getY(getBaseUnit()), getBaseUnit()) : "") + " dpi", null)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		} else {
			dimensionsEntry.addChild(new PropertiesTableEntry(dimensionsEntry, Messages.getString("PROPERTIES_TABLE_ENTRY_DIMENSIONS_RESOLUTION"), "not set", null)); //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (((IDimensionalObject) this).getRegion() != null) {
			// The origin rows show the region's first corner, so they include the parent offsets
			// and rotations, not only this object's offset; both rows are omitted when there is no
			// region.
			dimensionsEntry.addChild(new PropertiesTableEntry(dimensionsEntry, Messages.getString("PROPERTIES_TABLE_ENTRY_DIMENSIONS_ORIGIN_X"), DF.format(((IDimensionalObject) this).getRegion().getX1(unit)) + " " + unit.getPresentation(), null)); //$NON-NLS-1$ //$NON-NLS-2$
			dimensionsEntry.addChild(new PropertiesTableEntry(dimensionsEntry, Messages.getString("PROPERTIES_TABLE_ENTRY_DIMENSIONS_ORIGIN_Y"), DF.format(((IDimensionalObject) this).getRegion().getY1(unit)) + " " + unit.getPresentation(), null)); //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (((IDimensionalObject) this).getSize() != null) {
			// A width or height equal to Length.MAX is shown as "not set" instead of a number.
			dimensionsEntry.addChild(new PropertiesTableEntry(dimensionsEntry, Messages.getString("PROPERTIES_TABLE_ENTRY_DIMENSIONS_SIZE_X"), ((IDimensionalObject) this).getSize().getWidth().equals(Length.MAX) ? "not set" : DF.format(((IDimensionalObject) this).getSize().getWidth(unit)) + " " + unit.getPresentation(), null)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			dimensionsEntry.addChild(new PropertiesTableEntry(dimensionsEntry, Messages.getString("PROPERTIES_TABLE_ENTRY_DIMENSIONS_SIZE_Y"), ((IDimensionalObject) this).getSize().getHeight().equals(Length.MAX) ? "not set" : DF.format(((IDimensionalObject) this).getSize().getHeight(unit)) + " " + unit.getPresentation(), null)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		} else {
			dimensionsEntry.addChild(new PropertiesTableEntry(dimensionsEntry, Messages.getString("PROPERTIES_TABLE_ENTRY_DIMENSIONS_SIZE_X"), "not set", null)); //$NON-NLS-1$ //$NON-NLS-2$
			dimensionsEntry.addChild(new PropertiesTableEntry(dimensionsEntry, Messages.getString("PROPERTIES_TABLE_ENTRY_DIMENSIONS_SIZE_Y"), "not set", null)); //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (((IDimensionalObject) this).getOrientation() != null) {
			// The orientation row uses Orientation.toString and is left out when there is no
			// orientation.
			dimensionsEntry.addChild(new PropertiesTableEntry(dimensionsEntry, Messages.getString("PROPERTIES_TABLE_ENTRY_DIMENSIONS_ORIENTATION"), ((IDimensionalObject) this).getOrientation().toString(), null)); //$NON-NLS-1$
		}
		rootEntry.addChild(dimensionsEntry);
	}

}
