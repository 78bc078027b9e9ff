/*
 * Describes the one-byte special function flags field as a UBIN value and attaches a table of
 * named values. The nested enum pairs each known byte with a text that splits its eight bits into
 * three groups, and getValueSet hands out the whole table. Each constant holds a value built by
 * ValueFactory.createValue plus its description; printValue yields that description alone, while
 * printUnknownEntity builds a hex text from a raw value. instantiate produces plain RichField
 * objects tied to this template, and INSTANCE offers one shared template.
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

public class SpecFuncFlgsX1CTpl extends RichFieldTpl {

	/**
	 * Every constant is named B followed by the eight bits of its byte, and its description
	 * repeats those bits in groups of three, two and three: bits 7-5 give the alternate data type
	 * identifier, bits 4-3 the header/trailer and bits 2-0 the encoding. For example 0x0A is
	 * 00001010, split as 000-01-010: no alternate identifier, 05 Macro header/trailer, C40
	 * encoding, which is constant B00001010.
	 */
	public enum ControlFlagsValues implements L2RichValueEntity {
		/**
		 * The low three bits 000 to 111 map to device default, ASCII, C40, text, X12, EDIFACT,
		 * Base 256 and auto encoding, and every group below uses that same mapping.
		 */
		B00000000(ValueFactory.createValue(0x00L), "000-00-000 - No alternate data type identifier, no header or trailer, device default encoding"),
		B00000001(ValueFactory.createValue(0x01L), "000-00-001 - No alternate data type identifier, no header or trailer, ASCII encoding"),
		B00000010(ValueFactory.createValue(0x02L), "000-00-010 - No alternate data type identifier, no header or trailer, C40 encoding"),
		B00000011(ValueFactory.createValue(0x03L), "000-00-011 - No alternate data type identifier, no header or trailer, text encoding"),
		B00000100(ValueFactory.createValue(0x04L), "000-00-100 - No alternate data type identifier, no header or trailer, X12 encoding"),
		B00000101(ValueFactory.createValue(0x05L), "000-00-101 - No alternate data type identifier, no header or trailer, EDIFACT encoding"),
		B00000110(ValueFactory.createValue(0x06L), "000-00-110 - No alternate data type identifier, no header or trailer, Base 256 encoding"),
		B00000111(ValueFactory.createValue(0x07L), "000-00-111 - No alternate data type identifier, no header or trailer, auto encoding"),
		/**
		 * Middle bits 01 mark a 05 Macro header/trailer; only top group 000 has constants with
		 * middle bits 01 or 10.
		 */
		B00001000(ValueFactory.createValue(0x08L), "000-01-000 - No alternate data type identifier, 05 Macro header/trailer, device default encoding"),
		B00001001(ValueFactory.createValue(0x09L), "000-01-001 - No alternate data type identifier, 05 Macro header/trailer, ASCII encoding"),
		B00001010(ValueFactory.createValue(0x0AL), "000-01-010 - No alternate data type identifier, 05 Macro header/trailer, C40 encoding"),
		B00001011(ValueFactory.createValue(0x0BL), "000-01-011 - No alternate data type identifier, 05 Macro header/trailer, text encoding"),
		B00001100(ValueFactory.createValue(0x0CL), "000-01-100 - No alternate data type identifier, 05 Macro header/trailer, X12 encoding"),
		B00001101(ValueFactory.createValue(0x0DL), "000-01-101 - No alternate data type identifier, 05 Macro header/trailer, EDIFACT encoding"),
		B00001110(ValueFactory.createValue(0x0EL), "000-01-110 - No alternate data type identifier, 05 Macro header/trailer, Base 256 encoding"),
		B00001111(ValueFactory.createValue(0x0FL), "000-01-111 - No alternate data type identifier, 05 Macro header/trailer, auto encoding"),
		/**
		 * Middle bits 10 mark a 06 Macro header/trailer; for example 0x13 = 00010011 reads
		 * 000-10-011, text encoding.
		 */
		B00010000(ValueFactory.createValue(0x10L), "000-10-000 - No alternate data type identifier, 06 Macro header/trailer, device default encoding"),
		B00010001(ValueFactory.createValue(0x11L), "000-10-001 - No alternate data type identifier, 06 Macro header/trailer, ASCII encoding"),
		B00010010(ValueFactory.createValue(0x12L), "000-10-010 - No alternate data type identifier, 06 Macro header/trailer, C40 encoding"),
		B00010011(ValueFactory.createValue(0x13L), "000-10-011 - No alternate data type identifier, 06 Macro header/trailer, text encoding"),
		B00010100(ValueFactory.createValue(0x14L), "000-10-100 - No alternate data type identifier, 06 Macro header/trailer, X12 encoding"),
		B00010101(ValueFactory.createValue(0x15L), "000-10-101 - No alternate data type identifier, 06 Macro header/trailer, EDIFACT encoding"),
		B00010110(ValueFactory.createValue(0x16L), "000-10-110 - No alternate data type identifier, 06 Macro header/trailer, Base 256 encoding"),
		B00010111(ValueFactory.createValue(0x17L), "000-10-111 - No alternate data type identifier, 06 Macro header/trailer, auto encoding"),
		/**
		 * Top group 001 is reader programming; its constants jump from 0x27 to 0x38, so 0x28
		 * through 0x37 (middle bits 01 or 10) equal no constant.
		 */
		B00100000(ValueFactory.createValue(0x20L), "001-00-000 - Reader programming, no header or trailer, device default encoding"),
		B00100001(ValueFactory.createValue(0x21L), "001-00-001 - Reader programming, no header or trailer, ASCII encoding"),
		B00100010(ValueFactory.createValue(0x22L), "001-00-010 - Reader programming, no header or trailer, C40 encoding"),
		B00100011(ValueFactory.createValue(0x23L), "001-00-011 - Reader programming, no header or trailer, text encoding"),
		B00100100(ValueFactory.createValue(0x24L), "001-00-100 - Reader programming, no header or trailer, X12 encoding"),
		B00100101(ValueFactory.createValue(0x25L), "001-00-101 - Reader programming, no header or trailer, EDIFACT encoding"),
		B00100110(ValueFactory.createValue(0x26L), "001-00-110 - Reader programming, no header or trailer, Base 256 encoding"),
		B00100111(ValueFactory.createValue(0x27L), "001-00-111 - Reader programming, no header or trailer, auto encoding"),
		/**
		 * With middle bits 11 these constants use the same wording as the 00 rows, no header or
		 * trailer, so their texts differ from those of 0x20 to 0x27 only in the bit prefix.
		 */
		B00111000(ValueFactory.createValue(0x38L), "001-11-000 - Reader programming, no header or trailer, device default encoding"),
		B00111001(ValueFactory.createValue(0x39L), "001-11-001 - Reader programming, no header or trailer, ASCII encoding"),
		B00111010(ValueFactory.createValue(0x3AL), "001-11-010 - Reader programming, no header or trailer, C40 encoding"),
		B00111011(ValueFactory.createValue(0x3BL), "001-11-011 - Reader programming, no header or trailer, text encoding"),
		B00111100(ValueFactory.createValue(0x3CL), "001-11-100 - Reader programming, no header or trailer, X12 encoding"),
		B00111101(ValueFactory.createValue(0x3DL), "001-11-101 - Reader programming, no header or trailer, EDIFACT encoding"),
		B00111110(ValueFactory.createValue(0x3EL), "001-11-110 - Reader programming, no header or trailer, Base 256 encoding"),
		B00111111(ValueFactory.createValue(0x3FL), "001-11-111 - Reader programming, no header or trailer, auto encoding"),
		/**
		 * Top group 010 is the industry FNC1 standard; like group 001 it has middle bits 00 and 11
		 * only, so 0x48 to 0x57 equal no constant.
		 */
		B01000000(ValueFactory.createValue(0x40L), "010-00-000 - Industry FNC1 standard, no header or trailer, device default encoding"),
		B01000001(ValueFactory.createValue(0x41L), "010-00-001 - Industry FNC1 standard, no header or trailer, ASCII encoding"),
		B01000010(ValueFactory.createValue(0x42L), "010-00-010 - Industry FNC1 standard, no header or trailer, C40 encoding"),
		B01000011(ValueFactory.createValue(0x43L), "010-00-011 - Industry FNC1 standard, no header or trailer, text encoding"),
		B01000100(ValueFactory.createValue(0x44L), "010-00-100 - Industry FNC1 standard, no header or trailer, X12 encoding"),
		B01000101(ValueFactory.createValue(0x45L), "010-00-101 - Industry FNC1 standard, no header or trailer, EDIFACT encoding"),
		B01000110(ValueFactory.createValue(0x46L), "010-00-110 - Industry FNC1 standard, no header or trailer, Base 256 encoding"),
		B01000111(ValueFactory.createValue(0x47L), "010-00-111 - Industry FNC1 standard, no header or trailer, auto encoding"),
		B01011000(ValueFactory.createValue(0x58L), "010-11-000 - Industry FNC1 standard, no header or trailer, device default encoding"),
		B01011001(ValueFactory.createValue(0x59L), "010-11-001 - Industry FNC1 standard, no header or trailer, ASCII encoding"),
		B01011010(ValueFactory.createValue(0x5AL), "010-11-010 - Industry FNC1 standard, no header or trailer, C40 encoding"),
		B01011011(ValueFactory.createValue(0x5BL), "010-11-011 - Industry FNC1 standard, no header or trailer, text encoding"),
		B01011100(ValueFactory.createValue(0x5CL), "010-11-100 - Industry FNC1 standard, no header or trailer, X12 encoding"),
		B01011101(ValueFactory.createValue(0x5DL), "010-11-101 - Industry FNC1 standard, no header or trailer, EDIFACT encoding"),
		B01011110(ValueFactory.createValue(0x5EL), "010-11-110 - Industry FNC1 standard, no header or trailer, Base 256 encoding"),
		B01011111(ValueFactory.createValue(0x5FL), "010-11-111 - Industry FNC1 standard, no header or trailer, auto encoding"),
		/**
		 * Top group 100 is the GS1 FNC1 standard; no constant exists for 0x60 to 0x7F, 0x88 to
		 * 0x97 or 0xA0 to 0xFF.
		 */
		B10000000(ValueFactory.createValue(0x80L), "100-00-000 - GS1 FNC1 standard, no header or trailer, device default encoding"),
		B10000001(ValueFactory.createValue(0x81L), "100-00-001 - GS1 FNC1 standard, no header or trailer, ASCII encoding"),
		B10000010(ValueFactory.createValue(0x82L), "100-00-010 - GS1 FNC1 standard, no header or trailer, C40 encoding"),
		B10000011(ValueFactory.createValue(0x83L), "100-00-011 - GS1 FNC1 standard, no header or trailer, text encoding"),
		/**
		 * The constants for 0x84 to 0x86 and for 0x9D to 0x9E are not declared in ascending order,
		 * and values(), and so getValueSet, returns them as declared.
		 */
		B10000101(ValueFactory.createValue(0x85L), "100-00-101 - GS1 FNC1 standard, no header or trailer, EDIFACT encoding"),
		B10000110(ValueFactory.createValue(0x86L), "100-00-110 - GS1 FNC1 standard, no header or trailer, Base 256 encoding"),
		B10000100(ValueFactory.createValue(0x84L), "100-00-100 - GS1 FNC1 standard, no header or trailer, X12 encoding"),
		B10000111(ValueFactory.createValue(0x87L), "100-00-111 - GS1 FNC1 standard, no header or trailer, auto encoding"),
		B10011000(ValueFactory.createValue(0x98L), "100-11-000 - GS1 FNC1 standard, no header or trailer, device default encoding"),
		B10011001(ValueFactory.createValue(0x99L), "100-11-001 - GS1 FNC1 standard, no header or trailer, ASCII encoding"),
		B10011010(ValueFactory.createValue(0x9AL), "100-11-010 - GS1 FNC1 standard, no header or trailer, C40 encoding"),
		B10011011(ValueFactory.createValue(0x9BL), "100-11-011 - GS1 FNC1 standard, no header or trailer, text encoding"),
		B10011100(ValueFactory.createValue(0x9CL), "100-11-100 - GS1 FNC1 standard, no header or trailer, X12 encoding"),
		B10011110(ValueFactory.createValue(0x9EL), "100-11-110 - GS1 FNC1 standard, no header or trailer, Base 256 encoding"),
		B10011101(ValueFactory.createValue(0x9DL), "100-11-101 - GS1 FNC1 standard, no header or trailer, EDIFACT encoding"),
		B10011111(ValueFactory.createValue(0x9FL), "100-11-111 - GS1 FNC1 standard, no header or trailer, auto encoding")
		;
		
		/**
		 * Value object built once per constant by ValueFactory.createValue from the byte spelled
		 * in its name.
		 */
		private final L2RichValue<?> value;
		/**
		 * Display text, starting with the value's bit groups.
		 */
		private final String description;
		
		/**
		 * Runs once per constant when the enum loads and only stores both arguments.
		 */
		private ControlFlagsValues(final L2RichValue<?> value, final String description) {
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
		 * Returns the description unchanged, since its bit-group prefix already shows the value;
		 * SymModeTpl instead puts a hex form in front.
		 */
		public String printValue() {
			return description;
		}
		
	}
	
	/**
	 * Shared template created when the class loads; the public constructor still allows more
	 * instances with identical settings.
	 */
	public static final SpecFuncFlgsX1CTpl INSTANCE = new SpecFuncFlgsX1CTpl();
	
	/**
	 * Name SFncFlgs, a fixed LENGTH_1 length and UBIN decoding; the X1D and X20 templates use the
	 * same name and description, so the name alone does not tell these templates apart.
	 */
	public SpecFuncFlgsX1CTpl() {
		super("SFncFlgs", "Special function flags", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}

	/**
	 * Each call creates a new RichField bound to the given parent and this template.
	 */
	@Override
	public RichField instantiate(final L2ParentElement parent) {
		return new RichField(parent, this);
	}
	
	/**
	 * values() builds a fresh array on every call, so a caller can change the returned array
	 * without affecting the enum.
	 */
	public L2RichValueEntity[] getValueSet() {
		return ControlFlagsValues.values();
	}
	
	/**
	 * Builds the unknown-value text: the result of ValueHelper.longToHexString on value.asLong(),
	 * with x' and ' as its last two arguments, then " - (unknown)"; an L2Exception from these
	 * calls reaches the caller.
	 */
	public String printUnknownEntity(final L2RichValue<?> value) throws L2Exception {
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}
	
}
