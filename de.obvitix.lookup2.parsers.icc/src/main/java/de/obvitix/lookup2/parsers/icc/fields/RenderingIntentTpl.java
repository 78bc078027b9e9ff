/*
 * Defines the field "RI" as a 4-length unsigned binary integer, together with a fixed value set
 * that pairs the numbers 0 to 3 with readable rendering intent names. instantiate returns a plain
 * RichField bound to this template, and getValueSet exposes the pairs.
 */
package de.obvitix.lookup2.parsers.icc.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class RenderingIntentTpl extends RichFieldTpl {

	/**
	 * Each constant wraps a value built by ValueFactory along with its text. For example,
	 * X00000002 holds the value 2 and prints as Saturation.
	 */
	public static enum Values implements L2RichValueEntity {
		X00000000(ValueFactory.createValue(0x0), "Perceptual"),
		X00000001(ValueFactory.createValue(0x1), "Media-relative colorimetric"),
		X00000002(ValueFactory.createValue(0x2), "Saturation"),
		X00000003(ValueFactory.createValue(0x3), "ICC-abosulte colorimetric"),
		;

		private final L2RichValue<?> value;
		private final String         description;

		private Values(final L2RichValue<?> value, final String description) {
			this.value = value;
			this.description = description;
		}

		@Override
		public L2RichValue<?> getValue() {
			return value;
		}

		public String getDescription() {
			return description;
		}

		/**
		 * Returns the same text as getDescription.
		 */
		public String printValue() {
			return description;
		}

	}

	public static final RenderingIntentTpl INSTANCE = new RenderingIntentTpl();

	public RenderingIntentTpl() {
		super("RI", "Rendering Intent", FixedLengthTpl.LENGTH_4, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(final L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}

	/**
	 * Enum values() returns a new array on every call, so a caller can change that array without
	 * affecting the constants.
	 */
	public L2RichValueEntity[] getValueSet() {
		return Values.values();
	}

}
