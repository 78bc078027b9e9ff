/*
 * Declares a one-byte unsigned resource-type field whose nested enum names four codes, 0x10, 0x30,
 * 0x40 and 0x42, two of them marked retired. getValueSet hands those codes out and instantiate
 * makes a RichField per parent. printValue or printUnknownEntity renders a code as x'..' hex with
 * its label or "(unknown)".
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.plugins.api.L2Exception;

public class ResTypeT22Tpl extends RichFieldTpl {

	/**
	 * Differs from the enum in ResTypeT24Tpl, which has the same simple name ResTypeValues but
	 * holds other codes.
	 */
	public static enum ResTypeValues implements L2RichValueEntity {

		X10(ValueFactory.createValue(0x10), "Image [retired]"),
		X30(ValueFactory.createValue(0x30), "IOB Reference [retired]"),
		X40(ValueFactory.createValue(0x40), "Media Type"),
		X42(ValueFactory.createValue(0x42), "Media Destination")
		;

		private final L2RichValue<?> value;
		private final String description;

		private ResTypeValues(L2RichValue<?> value, String description) {
			this.value = value;
			this.description = description;
		}

		@Override
		public L2RichValue<?> getValue() {
			return value;
		}

		@Override
		public String getDescription() {
			return description;
		}

		public String printValue() {
			return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - " + description;
		}

	}

	public static final ResTypeT22Tpl INSTANCE = new ResTypeT22Tpl();

	public ResTypeT22Tpl() {
		// Uses the same short name ResType and label as ResTypeT24Tpl; the two templates differ
		// only in their value sets.
		super("ResType", "Resource type", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}

	public L2RichValueEntity[] getValueSet() {
		return ResTypeValues.values();
	}

	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
		// A code such as 0x00 is known to ResTypeT24Tpl but unknown here.
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}

}
