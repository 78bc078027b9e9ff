/*
 * Describes a one-byte flag field read with the BinaryInteger.UBIN data type, and maps each listed
 * byte value to a readable description. The nested Values enum holds 64 entries, one for every
 * multiple of 4 from 0 to 252. That covers every combination of the six upper bits, but only when
 * the two low bits are zero. getValueSet returns those entries, and printUnknownEntity formats a
 * value with a fixed "(unknown)" suffix. instantiate creates the RichField that pairs a parent
 * element with this template.
 */
package de.obvitix.lookup2.parsers.afp.line.fields;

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

public class RCDFlgs3Tpl extends RichFieldTpl {
	
	/**
	 * Table of the known flag bytes. Each description names the bits in falling order: 0x80 is
	 * Page eject before, 0x40 is Print page number, 0x20 is Reset page number and 0x10 is Grouped.
	 * After those, 0x08 chooses a 2 byte over a 1 byte delimiter, and 0x04 chooses to use the
	 * record ID.
	 */
	public static enum Values implements L2RichValueEntity {
		
		/**
		 * With all bits clear, value 0 reads as not grouped, 1 byte delimiter and no record ID,
		 * because those are the cleared states of 0x10, 0x08 and 0x04.
		 */
		B000000xx(ValueFactory.createValue(0), 			"x'xxxx00' - NOT grouped, 1 byte delimiter, NOT use record ID"),
		B000001xx(ValueFactory.createValue(4), 			"x'xxxx04' - NOT grouped, 1 byte delimiter, Use record ID"),
		B000010xx(ValueFactory.createValue(8), 			"x'xxxx08' - NOT grouped, 2 byte delimiter, NOT use record ID"),
		B000011xx(ValueFactory.createValue(12), 		"x'xxxx0C' - NOT grouped, 2 byte delimiter, Use record ID"),
		B000100xx(ValueFactory.createValue(16), 		"x'xxxx10' - Grouped, 1 byte delimiter, NOT use record ID"),
		B000101xx(ValueFactory.createValue(20), 		"x'xxxx14' - Grouped, 1 byte delimiter, Use record ID"),
		B000110xx(ValueFactory.createValue(24), 		"x'xxxx18' - Grouped, 2 byte delimiter, NOT use record ID"),
		B000111xx(ValueFactory.createValue(28), 		"x'xxxx1C' - Grouped, 2 byte delimiter, Use record ID"),
		B001000xx(ValueFactory.createValue(32), 		"x'xxxx20' - Reset page number, NOT grouped, 1 byte delimiter, NOT use record ID"),
		B001001xx(ValueFactory.createValue(36), 		"x'xxxx24' - Reset page number, NOT grouped, 1 byte delimiter, Use record ID"),
		B001010xx(ValueFactory.createValue(40), 		"x'xxxx28' - Reset page number, NOT grouped, 2 byte delimiter, NOT use record ID"),
		B001011xx(ValueFactory.createValue(44), 		"x'xxxx2C' - Reset page number, NOT grouped, 2 byte delimiter, Use record ID"),
		B001100xx(ValueFactory.createValue(48), 		"x'xxxx30' - Reset page number, Grouped, 1 byte delimiter, NOT use record ID"),
		/**
		 * Example: 52 = 0x34 = 0x20 + 0x10 + 0x04, so reset page number, grouped and use record ID
		 * are set. Bit 0x08 is clear, which gives the 1 byte delimiter.
		 */
		B001101xx(ValueFactory.createValue(52), 		"x'xxxx34' - Reset page number, Grouped, 1 byte delimiter, Use record ID"),
		B001110xx(ValueFactory.createValue(56), 		"x'xxxx38' - Reset page number, Grouped, 2 byte delimiter, NOT use record ID"),
		B001111xx(ValueFactory.createValue(60), 		"x'xxxx3C' - Reset page number, Grouped, 2 byte delimiter, Use record ID"),
		B010000xx(ValueFactory.createValue(64), 		"x'xxxx40' - Print page number, NOT grouped, 1 byte delimiter, NOT use record ID"),
		B010001xx(ValueFactory.createValue(68), 		"x'xxxx44' - Print page number, NOT grouped, 1 byte delimiter, Use record ID"),
		B010010xx(ValueFactory.createValue(72), 		"x'xxxx48' - Print page number, NOT grouped, 2 byte delimiter, NOT use record ID"),
		B010011xx(ValueFactory.createValue(76), 		"x'xxxx4C' - Print page number, NOT grouped, 2 byte delimiter, Use record ID"),
		B010100xx(ValueFactory.createValue(80), 		"x'xxxx50' - Print page number, Grouped, 1 byte delimiter, NOT use record ID"),
		B010101xx(ValueFactory.createValue(84), 		"x'xxxx54' - Print page number, Grouped, 1 byte delimiter, Use record ID"),
		B010110xx(ValueFactory.createValue(88), 		"x'xxxx58' - Print page number, Grouped, 2 byte delimiter, NOT use record ID"),
		B010111xx(ValueFactory.createValue(92), 		"x'xxxx5C' - Print page number, Grouped, 2 byte delimiter, Use record ID"),
		B011000xx(ValueFactory.createValue(96), 		"x'xxxx60' - Print page number, Reset page number, NOT grouped, 1 byte delimiter, NOT use record ID"),
		B011001xx(ValueFactory.createValue(100), 		"x'xxxx64' - Print page number, Reset page number, NOT grouped, 1 byte delimiter, Use record ID"),
		B011010xx(ValueFactory.createValue(104), 		"x'xxxx68' - Print page number, Reset page number, NOT grouped, 2 byte delimiter, NOT use record ID"),
		B011011xx(ValueFactory.createValue(108), 		"x'xxxx6C' - Print page number, Reset page number, NOT grouped, 2 byte delimiter, Use record ID"),
		B011100xx(ValueFactory.createValue(112), 		"x'xxxx70' - Print page number, Reset page number, Grouped, 1 byte delimiter, NOT use record ID"),
		B011101xx(ValueFactory.createValue(116), 		"x'xxxx74' - Print page number, Reset page number, Grouped, 1 byte delimiter, Use record ID"),
		B011110xx(ValueFactory.createValue(120), 		"x'xxxx78' - Print page number, Reset page number, Grouped, 2 byte delimiter, NOT use record ID"),
		B011111xx(ValueFactory.createValue(124), 		"x'xxxx7C' - Print page number, Reset page number, Grouped, 2 byte delimiter, Use record ID"),
		/**
		 * From here on bit 0x80 is set, so each description starts with Page eject before. Entries
		 * 128 to 252 repeat the pattern of 0 to 124 with that prefix added.
		 */
		B100000xx(ValueFactory.createValue(128), 		"x'xxxx80' - Page eject before, NOT grouped, 1 byte delimiter, NOT use record ID"),
		B100001xx(ValueFactory.createValue(132), 		"x'xxxx84' - Page eject before, NOT grouped, 1 byte delimiter, Use record ID"),
		B100010xx(ValueFactory.createValue(136), 		"x'xxxx88' - Page eject before, NOT grouped, 2 byte delimiter, NOT use record ID"),
		B100011xx(ValueFactory.createValue(140), 		"x'xxxx8C' - Page eject before, NOT grouped, 2 byte delimiter, Use record ID"),
		B100100xx(ValueFactory.createValue(144), 		"x'xxxx90' - Page eject before, Grouped, 1 byte delimiter, NOT use record ID"),
		B100101xx(ValueFactory.createValue(148), 		"x'xxxx94' - Page eject before, Grouped, 1 byte delimiter, Use record ID"),
		B100110xx(ValueFactory.createValue(152), 		"x'xxxx98' - Page eject before, Grouped, 2 byte delimiter, NOT use record ID"),
		B100111xx(ValueFactory.createValue(156), 		"x'xxxx9C' - Page eject before, Grouped, 2 byte delimiter, Use record ID"),
		B101000xx(ValueFactory.createValue(160), 		"x'xxxxA0' - Page eject before, Reset page number, NOT grouped, 1 byte delimiter, NOT use record ID"),
		B101001xx(ValueFactory.createValue(164), 		"x'xxxxA4' - Page eject before, Reset page number, NOT grouped, 1 byte delimiter, Use record ID"),
		B101010xx(ValueFactory.createValue(168), 		"x'xxxxA8' - Page eject before, Reset page number, NOT grouped, 2 byte delimiter, NOT use record ID"),
		B101011xx(ValueFactory.createValue(172), 		"x'xxxxAC' - Page eject before, Reset page number, NOT grouped, 2 byte delimiter, Use record ID"),
		B101100xx(ValueFactory.createValue(176), 		"x'xxxxB0' - Page eject before, Reset page number, Grouped, 1 byte delimiter, NOT use record ID"),
		B101101xx(ValueFactory.createValue(180), 		"x'xxxxB4' - Page eject before, Reset page number, Grouped, 1 byte delimiter, Use record ID"),
		B101110xx(ValueFactory.createValue(184), 		"x'xxxxB8' - Page eject before, Reset page number, Grouped, 2 byte delimiter, NOT use record ID"),
		B101111xx(ValueFactory.createValue(188), 		"x'xxxxBC' - Page eject before, Reset page number, Grouped, 2 byte delimiter, Use record ID"),
		B110000xx(ValueFactory.createValue(192), 		"x'xxxxC0' - Page eject before, Print page number, NOT grouped, 1 byte delimiter, NOT use record ID"),
		B110001xx(ValueFactory.createValue(196), 		"x'xxxxC4' - Page eject before, Print page number, NOT grouped, 1 byte delimiter, Use record ID"),
		B110010xx(ValueFactory.createValue(200), 		"x'xxxxC8' - Page eject before, Print page number, NOT grouped, 2 byte delimiter, NOT use record ID"),
		B110011xx(ValueFactory.createValue(204), 		"x'xxxxCC' - Page eject before, Print page number, NOT grouped, 2 byte delimiter, Use record ID"),
		B110100xx(ValueFactory.createValue(208), 		"x'xxxxD0' - Page eject before, Print page number, Grouped, 1 byte delimiter, NOT use record ID"),
		B110101xx(ValueFactory.createValue(212), 		"x'xxxxD4' - Page eject before, Print page number, Grouped, 1 byte delimiter, Use record ID"),
		B110110xx(ValueFactory.createValue(216), 		"x'xxxxD8' - Page eject before, Print page number, Grouped, 2 byte delimiter, NOT use record ID"),
		B110111xx(ValueFactory.createValue(220), 		"x'xxxxDC' - Page eject before, Print page number, Grouped, 2 byte delimiter, Use record ID"),
		B111000xx(ValueFactory.createValue(224), 		"x'xxxxE0' - Page eject before, Print page number, Reset page number, NOT grouped, 1 byte delimiter, NOT use record ID"),
		B111001xx(ValueFactory.createValue(228), 		"x'xxxxE4' - Page eject before, Print page number, Reset page number, NOT grouped, 1 byte delimiter, Use record ID"),
		B111010xx(ValueFactory.createValue(232), 		"x'xxxxE8' - Page eject before, Print page number, Reset page number, NOT grouped, 2 byte delimiter, NOT use record ID"),
		B111011xx(ValueFactory.createValue(236), 		"x'xxxxEC' - Page eject before, Print page number, Reset page number, NOT grouped, 2 byte delimiter, Use record ID"),
		B111100xx(ValueFactory.createValue(240), 		"x'xxxxF0' - Page eject before, Print page number, Reset page number, Grouped, 1 byte delimiter, NOT use record ID"),
		B111101xx(ValueFactory.createValue(244), 		"x'xxxxF4' - Page eject before, Print page number, Reset page number, Grouped, 1 byte delimiter, Use record ID"),
		B111110xx(ValueFactory.createValue(248), 		"x'xxxxF8' - Page eject before, Print page number, Reset page number, Grouped, 2 byte delimiter, NOT use record ID"),
		/**
		 * 252 = 0xFC sets all six described bits. With the two low bits clear it is the largest
		 * byte the table holds, so 253 to 255 have no entry.
		 */
		B111111xx(ValueFactory.createValue(252), 		"x'xxxxFC' - Page eject before, Print page number, Reset page number, Grouped, 2 byte delimiter, Use record ID");
		
		/**
		 * The value this entry stands for, built once by ValueFactory.createValue from the int
		 * literal when the enum is initialised.
		 */
		private final L2RichValue<?> value;
		/**
		 * Text for the value; it already begins with a hex form of the byte.
		 */
		private final String description;
		
		private Values(L2RichValue<?> value, String description) {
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
		 * Returns the description unchanged, because it already carries the x'...' form.
		 * RecTypeTpl's descriptions lack that form, so its printValue builds the hex prefix
		 * instead.
		 */
		public String printValue() {
			return description;
		}
	}
	
	/**
	 * Shared template. The constructor stays public, so further instances can still be created.
	 */
	public static final RCDFlgs3Tpl INSTANCE = new RCDFlgs3Tpl();
	
	/**
	 * Registers the name RCDFlgs3 and the label, a fixed length of FixedLengthTpl.LENGTH_1 and the
	 * BinaryInteger.UBIN data type. The text fields in this document use string data types
	 * instead.
	 */
	public RCDFlgs3Tpl() {
		super("RCDFlgs3", "Control Flags (Bits 16-23)", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}
	
	/**
	 * Creates a new RichField on each call, tying the given parent element to this template;
	 * nothing is cached between calls.
	 */
	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}
	
	/**
	 * Values.values() returns a new array on each call, so a caller that changes the array does
	 * not alter the enum.
	 */
	public L2RichValueEntity[] getValueSet() {
		return Values.values();
	}
	
	/**
	 * Formats a value that has no table entry, for example 2, whose low bits are set. The long
	 * from value.asLong goes to ValueHelper.longToHexString with x' and ' as arguments, and " -
	 * (unknown)" is appended. An L2Exception from asLong or the helper passes to the caller.
	 */
	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}
}
