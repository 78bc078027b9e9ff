/*
 * Defines the Y-axis resolution unit base as one unsigned byte whose known values come from the
 * UnitBases table, the same table ResXUBaseTpl uses. Reading produces a plain RichField.
 * getValueSet returns the UnitBases entries for matching, and printUnknownEntity renders any value
 * outside them as hex with the affixes x' and ', followed by (unknown).
 */
package de.obvitix.lookup2.parsers.afp.foca.fields;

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

/**Template for Y-axis shape resolution unit base*/
public class ResYUBaseTpl extends RichFieldTpl {

	public static final ResYUBaseTpl INSTANCE = new ResYUBaseTpl();

	public ResYUBaseTpl() {
		super("ResYUBase", "Y-axis shape resolution unit base", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}

	public L2RichValueEntity[] getValueSet() {
		return UnitBases.values();
	}

	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}
}
