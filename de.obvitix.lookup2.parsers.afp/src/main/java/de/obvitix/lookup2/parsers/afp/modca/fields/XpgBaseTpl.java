/*
 * Declares the X-axis page unit base template, a UBIN value of fixed length LENGTH_1. Its known
 * codes come from UnitBases, and any other code prints as hex marked unknown.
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

public class XpgBaseTpl extends RichFieldTpl {
	public static final XpgBaseTpl INSTANCE = new XpgBaseTpl();

	public XpgBaseTpl() {
		super(
				"XpgBase",
				"X-axis page unit base",
				FixedLengthTpl.LENGTH_1,
				BinaryInteger.UBIN
				);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}

	/**
	 * Returns the same UnitBases entries that XptBaseTpl and YBaseTpl use, so all three unit base
	 * fields recognize one set of codes.
	 */
	public L2RichValueEntity[] getValueSet() {
		return UnitBases.values();
	}

	/**
	 * Prints a code that has no value-set entry as hex in x'...' form followed by " - (unknown)".
	 * An L2Exception thrown by asLong is passed on to the caller.
	 */
	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'")
				+ " - (unknown)";
	}
}
