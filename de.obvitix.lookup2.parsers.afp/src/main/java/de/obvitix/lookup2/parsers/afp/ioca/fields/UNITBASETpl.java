/*
 * Describes a one-byte unsigned binary UNITBASE field whose known codes come from the UnitBases
 * enum outside this package rather than from a nested one. Each parsed occurrence is a plain
 * RichField bound to this template. A value with no matching entry prints as hex text between x'
 * and ', followed by ' - (unknown)'.
 */
package de.obvitix.lookup2.parsers.afp.ioca.fields;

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

public class UNITBASETpl extends RichFieldTpl {

	public static final UNITBASETpl INSTANCE = new UNITBASETpl();

	public UNITBASETpl() {
		super("UNITBASE", "Unit base for IPS", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parent) {
		RichField entity = new RichField(parent, this);
		return entity;
	}

	public L2RichValueEntity[] getValueSet() {
		// Compiles only because UnitBases implements L2RichValueEntity, so its constant array can
		// stand as that array type.
		return UnitBases.values();
	}

	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}
}
