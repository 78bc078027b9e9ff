/*
 * Defines the one-byte unsigned conversion type field, with ten named values from 0 to 9 and a
 * fallback text for any other byte. Fields are created as Conversion, which after a successful
 * read stores the matched ConversionValues entry as a context variable keyed by the enum class, so
 * later fields can look it up by that class.
 */
package de.obvitix.lookup2.parsers.afp.bcoca.fields;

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

public class ConversionTpl extends RichFieldTpl {

	public static final ConversionTpl INSTANCE = new ConversionTpl();

	/**
	 * Codes run without gaps from 0 to 9, and each constant name is its code in hex, so X09 holds
	 * 9. Any byte from 10 to 255 has no entry.
	 */
	public static enum ConversionValues implements L2RichValueEntity {
		X00(ValueFactory.createValue(0), "No conversion"),
		X01(ValueFactory.createValue(1), "From code page 500 (International #5)"),
		X02(ValueFactory.createValue(2), "From code page 290 (Jap. Katakana Ext.)"),
		X03(ValueFactory.createValue(3), "From code page 1027 (Jap. Latin Extended)"),
		X04(ValueFactory.createValue(4), "Line data SOSI CCSID 1390 to CCSID 943"),
		X05(ValueFactory.createValue(5), "Line data SOSI CCSID 1399 to CCSID 943"),
		X06(ValueFactory.createValue(6), "Line data SOSI CCSID 1390 to CCSID 932"),
		X07(ValueFactory.createValue(7), "Line data SOSI CCSID 1399 to CCSID 932"),
		X08(ValueFactory.createValue(8), "Line data SOSI CCSID 1390 to CCSID 942"),
		X09(ValueFactory.createValue(9), "Line data SOSI CCSID 1399 to CCSID 942")
		;

		private final L2RichValue<?> value;
		private final String description;

		ConversionValues(L2RichValue<?> value, String description) {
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

		/**
		 * Puts the code in hex, framed by x' and ', then the description after a dash; for
		 * example, code 4 is followed by its CCSID 1390 to CCSID 943 text.
		 */
		public String printValue() {
			return ValueHelper.longToHexString(this.value.asLong(), 1, null, "x'", "'") + " - " + this.description;
		}
	}

	public ConversionTpl() {
		super("Conversion", "Conversion type", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parent) {
		// Conversion casts the matching entity to ConversionValues, which only holds because
		// getValueSet returns this enum.
		return new Conversion(parent, this);
	}

	public L2RichValueEntity[] getValueSet() {
		return ConversionValues.values();
	}

	/**
	 * Renders bytes without an entry, 10 to 255, with (unknown) as the description. An L2Exception
	 * from asLong propagates to the caller.
	 */
	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - " + "(unknown)";
	}
}
