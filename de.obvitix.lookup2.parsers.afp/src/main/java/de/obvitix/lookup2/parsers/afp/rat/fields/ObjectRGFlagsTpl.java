/*
 * Describes a two-byte unsigned binary flags field whose known values are the 32 constants of
 * Values, each a six-bit pattern in the upper bits of the 16-bit number. The constructor attaches
 * a check on the RAT_Table_Type variable. getValueSet hands Values over for matching, and
 * printUnknownEntity labels any number outside that set. Each parsed occurrence is a plain
 * RichField bound to this template.
 */
package de.obvitix.lookup2.parsers.afp.rat.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.plugins.api.L2Exception;

public class ObjectRGFlagsTpl extends RichFieldTpl {

	/**
	 * Each constant's value is its six-bit pattern shifted left by 10 bits, so the low 10 bits and
	 * the leading pattern bit are always zero. For example, B000101 is 0b101 << 10 = 5 * 1024 =
	 * 0x1400, and B011111 is 31 << 10 = 0x7C00. The descriptions read the other five bits, from
	 * left to right, as CMR associated, private resource, embedding allowed, capture allowed and
	 * compacted, and the 32 constants cover every combination of them.
	 */
	public enum Values implements L2RichValueEntity {

		B000000(ValueFactory.createValue(0x0), "000000 - No CMR associated, Public resource, Embedding not allowed, Capture not allowed, Not compacted"),
		B000001(ValueFactory.createValue(0x400), "000001 - No CMR associated, Public resource, Embedding not allowed, Capture not allowed, Compacted"),
		B000010(ValueFactory.createValue(0x800), "000010 - No CMR associated, Public resource, Embedding not allowed, Capture allowed, Not compacted"),
		B000011(ValueFactory.createValue(0xC00), "000011 - No CMR associated, Public resource, Embedding not allowed, Capture allowed, Compacted"),
		B000100(ValueFactory.createValue(0x1000), "000100 - No CMR associated, Public resource, Embedding allowed, Capture not allowed, Not compacted"),
		B000101(ValueFactory.createValue(0x1400), "000101 - No CMR associated, Public resource, Embedding allowed, Capture not allowed, Compacted"),
		B000110(ValueFactory.createValue(0x1800), "000110 - No CMR associated, Public resource, Embedding allowed, Capture allowed, Not compacted"),
		B000111(ValueFactory.createValue(0x1C00), "000111 - No CMR associated, Public resource, Embedding allowed, Capture allowed, Compacted"),
		B001000(ValueFactory.createValue(0x2000), "001000 - No CMR associated, Private resource, Embedding not allowed, Capture not allowed, Not compacted"),
		B001001(ValueFactory.createValue(0x2400), "001001 - No CMR associated, Private resource, Embedding not allowed, Capture not allowed, Compacted"),
		B001010(ValueFactory.createValue(0x2800), "001010 - No CMR associated, Private resource, Embedding not allowed, Capture allowed, Not compacted"),
		B001011(ValueFactory.createValue(0x2C00), "001011 - No CMR associated, Private resource, Embedding not allowed, Capture allowed, Compacted"),
		B001100(ValueFactory.createValue(0x3000), "001100 - No CMR associated, Private resource, Embedding allowed, Capture not allowed, Not compacted"),
		B001101(ValueFactory.createValue(0x3400), "001101 - No CMR associated, Private resource, Embedding allowed, Capture not allowed, Compacted"),
		B001110(ValueFactory.createValue(0x3800), "001110 - No CMR associated, Private resource, Embedding allowed, Capture allowed, Not compacted"),
		B001111(ValueFactory.createValue(0x3C00), "001111 - No CMR associated, Private resource, Embedding allowed, Capture allowed, Compacted"),
		B010000(ValueFactory.createValue(0x4000), "010000 - CMR associated, Public resource, Embedding not allowed, Capture not allowed, Not compacted"),
		B010001(ValueFactory.createValue(0x4400), "010001 - CMR associated, Public resource, Embedding not allowed, Capture not allowed, Compacted"),
		B010010(ValueFactory.createValue(0x4800), "010010 - CMR associated, Public resource, Embedding not allowed, Capture allowed, Not compacted"),
		B010011(ValueFactory.createValue(0x4C00), "010011 - CMR associated, Public resource, Embedding not allowed, Capture allowed, Compacted"),
		B010100(ValueFactory.createValue(0x5000), "010100 - CMR associated, Public resource, Embedding allowed, Capture not allowed, Not compacted"),
		B010101(ValueFactory.createValue(0x5400), "010101 - CMR associated, Public resource, Embedding allowed, Capture not allowed, Compacted"),
		B010110(ValueFactory.createValue(0x5800), "010110 - CMR associated, Public resource, Embedding allowed, Capture allowed, Not compacted"),
		B010111(ValueFactory.createValue(0x5C00), "010111 - CMR associated, Public resource, Embedding allowed, Capture allowed, Compacted"),
		B011000(ValueFactory.createValue(0x6000), "011000 - CMR associated, Private resource, Embedding not allowed, Capture not allowed, Not compacted"),
		B011001(ValueFactory.createValue(0x6400), "011001 - CMR associated, Private resource, Embedding not allowed, Capture not allowed, Compacted"),
		B011010(ValueFactory.createValue(0x6800), "011010 - CMR associated, Private resource, Embedding not allowed, Capture allowed, Not compacted"),
		B011011(ValueFactory.createValue(0x6C00), "011011 - CMR associated, Private resource, Embedding not allowed, Capture allowed, Compacted"),
		B011100(ValueFactory.createValue(0x7000), "011100 - CMR associated, Private resource, Embedding allowed, Capture not allowed, Not compacted"),
		B011101(ValueFactory.createValue(0x7400), "011101 - CMR associated, Private resource, Embedding allowed, Capture not allowed, Compacted"),
		B011110(ValueFactory.createValue(0x7800), "011110 - CMR associated, Private resource, Embedding allowed, Capture allowed, Not compacted"),
		B011111(ValueFactory.createValue(0x7C00), "011111 - CMR associated, Private resource, Embedding allowed, Capture allowed, Compacted");

		/**
		 * Numeric value built by ValueFactory once per constant when the enum class initializes.
		 */
		private final L2RichValue<?> value;
		private final String description;

		Values(L2RichValue<?> value, String description) {
			this.value = value;
			this.description = description;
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
		 * Returns only the description, which already begins with the bit pattern, so no hex
		 * prefix is added as ProcModeTpl does.
		 */
		public String printValue() {
			return this.description;
		}
	}

	public static final ObjectRGFlagsTpl INSTANCE = new ObjectRGFlagsTpl();

	public ObjectRGFlagsTpl() {
		super("RGFlgs", "Data Object Flags", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
		// Attaches a CheckExpressionMatch comparing the variable RAT_Table_Type with the value 4,
		// which ties this field's validation to that variable; the leading 0 is passed as given.
		// Because this runs in the constructor, every instance, INSTANCE included, gets exactly
		// one such check.
		this.addCheck(new CheckExpressionMatch(0, new VariableExTpl("RAT_Table_Type"), ValueFactory.createValue(4)));
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}

	/**
	 * Exposes all 32 Values constants; a field value with any of its low 10 bits set, or with bit
	 * 15 set, matches none of them.
	 */
	public L2RichValueEntity[] getValueSet() {
		return Values.values();
	}

	/**
	 * Formats the raw value with ValueHelper.longToHexString at width 2 between x' and ', then
	 * appends - (unknown). The width is 2 here, not 1 as in the one-byte templates, to match this
	 * field's two bytes.
	 */
	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
		return ValueHelper.longToHexString(value.asLong(), 2, null, "x'", "'") + " - (unknown)";
	}
}
