/*
 * Describes the one-byte Constant Forms Mode field, which is read as an unsigned binary integer.
 * Its known values come from ConstantFormFlag, and any other value is shown as a hex literal
 * marked unknown.
 */
package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.lookup2.parsers.afp.ConstantFormFlag;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichDataType;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.plugins.api.L2Exception;

/**
 * Constant Forms Mode <br>
 */
public class MMCF9ValueTpl extends RichFieldTpl {

	 /** default instance of {@link MMCF9ValueTpl} */
	 public static final MMCF9ValueTpl INSTANCE = new MMCF9ValueTpl();

	/**
	 * Creates a new template.
	 */
	public MMCF9ValueTpl() {
		// The short name CF and the display label are given here. The length and the data type are
		// cast to the rich interfaces the superclass constructor expects.
		super("CF", "Constant forms mode", (L2RichLengthTpl) FixedLengthTpl.LENGTH_1,
				(L2RichDataType) BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(final L2ParentElement parent) {
		return new RichField(parent, this);
	}

	/**
	 * Supplies the set of known values that a parsed number is matched against. The set is taken
	 * from ConstantFormFlag rather than from a nested list in this class.
	 */
	public L2RichValueEntity[] getValueSet() {
		return ConstantFormFlag.values();
	}

	/**
	 * Gives the text for a value not in the value set. The number is formatted by longToHexString
	 * with a width of 1, wrapped in x' and ', and followed by " - (unknown)". An L2Exception from
	 * asLong is passed on to the caller.
	 */
	public String printUnknownEntity(final L2RichValue<?> value) throws L2Exception {
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}

}
