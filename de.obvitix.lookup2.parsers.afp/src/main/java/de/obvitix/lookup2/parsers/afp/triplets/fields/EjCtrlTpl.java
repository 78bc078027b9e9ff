/*
 * Describes the EjCtrl field, an unsigned binary integer of fixed length LENGTH_1. Its known
 * values come from the shared EjectControlValues enum instead of a nested one, and other values
 * are printed with an (unknown) label.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.afp.EjectControlValues;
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
 * Media eject control option
 */
public class EjCtrlTpl extends RichFieldTpl{

	public static final EjCtrlTpl INSTANCE = new EjCtrlTpl();

	public EjCtrlTpl() {
		super("EjCtrl", "Media eject control option", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parent) {
		return new RichField(parent, this);
	}

	public L2RichValueEntity[] getValueSet() {
		// The value table lives in EjectControlValues, so changes to the known codes belong there,
		// not here.
		return EjectControlValues.values();
	}

	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
		// The width argument 1 pairs with the LENGTH_1 field length.
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'")+
				" - (unknown)";
	}

}
