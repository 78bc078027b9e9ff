/*
 * Describes the one-byte unsigned binary RECID field and its five known codes: 0, 1, 3, 4 and 254.
 * Each parsed occurrence becomes a plain RichField bound to this template, and getValueSet exposes
 * the enum constants. The print methods turn a value into hex text between x' and ', followed by
 * the matching description or '(unknown)'.
 */
package de.obvitix.lookup2.parsers.afp.ioca.fields;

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

public class RECIDTpl extends RichFieldTpl {

	public static final RECIDTpl INSTANCE = new RECIDTpl();

	public RECIDTpl() {
		super("RECID", "Record Algorithm", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parent) {
		RichField entity = new RichField(parent, this);
		return entity;
	}

	public L2RichValueEntity[] getValueSet() {
		return Values.values();
	}

	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
		// The codes are not contiguous: a byte of 2, or any value from 5 to 253, or 255, has no
		// constant and prints with ' - (unknown)'.
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}

	public enum Values implements L2RichValueEntity {
		X00(ValueFactory.createValue(0), "(Retired)"),
		X01(ValueFactory.createValue(1), "RIDIC"),
		X03(ValueFactory.createValue(3), "Bottom-to-Top"),
		X04(ValueFactory.createValue(4), "Unpadded RIDIC"),
		/**
		 * Constant names spell the code in hex, so 254 is XFE.
		 */
		XFE(ValueFactory.createValue(254), "External Algorithm");

		Values(final L2RichValue<?> aValue, final String aDescription) {
			this.value = aValue;
			this.description = aDescription;
		}

		@Override
		public L2RichValue<?> getValue() {
			return this.value;
		}

		@Override
		public String getDescription() {
			return this.description;
		}

		/**
		 * Appends ' - ' and the description to the code's hex text.
		 */
		public String printValue() {
			return ValueHelper.longToHexString(this.value.asLong(), 1, null, "x'", "'")
					+ " - " + this.description;
		}

		private final L2RichValue<?> value;
		private final String description;

	}

}
