/*
 * Defines the shared template for a one-byte unsigned Y-axis text presentation space unit base.
 * instantiate binds a plain RichField, getValueSet offers the UnitBases entities as known values,
 * and printUnknownEntity formats a value outside that set as a quoted hex literal.
 */
package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.lookup2.parsers.afp.UnitBases;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.plugins.api.L2Exception;

/**
 * Y-axis text presentation space unit base.
 */
public class YptBaseTpl extends RichFieldTpl {
	/**
	 * A single shared instance is reused by every layout that needs this field.
	 */
	public static final YptBaseTpl INSTANCE = new YptBaseTpl();

	/**
	 * Default constructor.
	 */
	public YptBaseTpl() {
		super("YptBase", "Y-axis text presentation space unit base", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parent) {
		return new RichField(parent, this);
	}

	public L2RichValueEntity[] getValueSet() {
		return UnitBases.values();
	}

	public String printUnknownEntity(L2RichValue<?> object) throws L2Exception {
		// The hex is enclosed in x' and ', then " - (unknown)" is appended; the 1 matches the
		// one-byte field length.
		return ValueHelper.longToHexString(object.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}
}
