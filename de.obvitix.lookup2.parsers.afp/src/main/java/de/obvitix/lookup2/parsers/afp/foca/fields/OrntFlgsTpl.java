/*
 * Describes a one-byte orientation-flags field for the rich-field parser and turns each possible
 * byte into readable text. The enum lists 128 known patterns: 8 groups selected by the top three
 * bits, times the 16 combinations of the low four bits. The constructor sets the field's name,
 * fixed one-byte length and unsigned binary type on the RichFieldTpl base, and instantiate hands
 * out a RichField bound to that template. getValueSet exposes the known patterns, and
 * printUnknownEntity formats any byte they do not cover. After construction the template holds no
 * mutable state, so the single INSTANCE can be shared.
 */
package de.obvitix.lookup2.parsers.afp.foca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichDataType;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.plugins.api.L2Exception;

/**
 * Template for the one-byte orientation control flags field. Known byte patterns are listed in
 * OrntFlagsValues, and any other byte is printed through printUnknownEntity.
 */
public class OrntFlgsTpl extends RichFieldTpl
{
	/**
	 * Value set for the flags byte. Each constant is named after the bit pattern it describes,
	 * most significant bit first. From its descriptions, bit 3 selects kerning and bit 2 selects
	 * uniform or minimum A-space. Bit 1 selects uniform or maximum baseline offset, and bit 0
	 * selects uniform or maximum character increment. The top three bits pick the FNI entry. No
	 * constant has bit 4 set, so any such byte falls through to printUnknownEntity.
	 */
	public static enum OrntFlagsValues implements L2RichValueEntity
	{
		/**
		 * For example, B00101011 holds 43 (0x2B): the top bits 001 give "2. FNI", bit 3 is set
		 * (Kerning), bit 2 is clear (min. A-space), and bits 1 and 0 are set (both uniform).
		 */
		B00000000(ValueFactory.createValue(0), "00000000 - 1. FNI, . FNI, No kerning, min. A-space, max. baseline offset, max. char increment"),
		/**
		 * Bit 0 set (1) with every other bit clear: still group 1 because the top three bits are
		 * 000. Inside each group, values rise by one across the 16 low-nibble combinations, from
		 * xxx00000 up to xxx01111.
		 */
		B00000001(ValueFactory.createValue(1), "00000001 - 1. FNI, . FNI, No kerning, min. A-space, max. baseline offset, uniform char increment"),
		/**
		 * Value 2 sets only bit 1, which turns baseline offset from max. to uniform. Going from
		 * entry 0 to entry 2 shows how one bit changes exactly one phrase in the text.
		 */
		B00000010(ValueFactory.createValue(2), "00000010 - 1. FNI, No kerning, min. A-space, uniform baseline offset, max. char increment"),
		B00000011(ValueFactory.createValue(3), "00000011 - 1. FNI, No kerning, min. A-space, uniform baseline offset, uniform char increment"),
		B00000100(ValueFactory.createValue(4), "00000100 - 1. FNI, No kerning, uniform A-space, max. baseline offset, max. char increment"),
		B00000101(ValueFactory.createValue(5), "00000101 - 1. FNI, No kerning, uniform A-space, max. baseline offset, uniform char increment"),
		B00000110(ValueFactory.createValue(6), "00000110 - 1. FNI, No kerning, uniform A-space, uniform baseline offset, max. char increment"),
		B00000111(ValueFactory.createValue(7), "00000111 - 1. FNI, No kerning, uniform A-space, uniform baseline offset, uniform char increment"),
		/**
		 * Value 8 is the first entry with bit 3 set. Values 8 through 15 repeat the A-space,
		 * baseline and increment combinations of 0 through 7, with "Kerning" in place of "No
		 * kerning".
		 */
		B00001000(ValueFactory.createValue(8), "00001000 - 1. FNI, Kerning, min. A-space, max. baseline offset, max. char increment"),
		B00001001(ValueFactory.createValue(9), "00001001 - 1. FNI, Kerning, min. A-space, max. baseline offset, uniform char increment"),
		B00001010(ValueFactory.createValue(10), "00001010 - 1. FNI, Kerning, min. A-space, uniform baseline offset, max. char increment"),
		B00001011(ValueFactory.createValue(11), "00001011 - 1. FNI, Kerning, min. A-space, uniform baseline offset, uniform char increment"),
		B00001100(ValueFactory.createValue(12), "00001100 - 1. FNI, Kerning, uniform A-space, max. baseline offset, max. char increment"),
		B00001101(ValueFactory.createValue(13), "00001101 - 1. FNI, Kerning, uniform A-space, max. baseline offset, uniform char increment"),
		B00001110(ValueFactory.createValue(14), "00001110 - 1. FNI, Kerning, uniform A-space, uniform baseline offset, max. char increment"),
		B00001111(ValueFactory.createValue(15), "00001111 - 1. FNI, Kerning, uniform A-space, uniform baseline offset, uniform char increment"),
		/**
		 * The next group starts at 32 (0b00100000), not 16. Values 16 to 31 would set bit 4, which
		 * no constant uses. The FNI number is the value of the top three bits plus one: here 32 >>
		 * 5 = 1, giving "2. FNI".
		 */
		B00100000(ValueFactory.createValue(32), "00100000 - 2. FNI, No kerning, min. A-space, max. baseline offset, max. char increment"),
		B00100001(ValueFactory.createValue(33), "00100001 - 2. FNI, No kerning, min. A-space, max. baseline offset, uniform char increment"),
		B00100010(ValueFactory.createValue(34), "00100010 - 2. FNI, No kerning, min. A-space, uniform baseline offset, max. char increment"),
		B00100011(ValueFactory.createValue(35), "00100011 - 2. FNI, No kerning, min. A-space, uniform baseline offset, uniform char increment"),
		B00100100(ValueFactory.createValue(36), "00100100 - 2. FNI, No kerning, uniform A-space, max. baseline offset, max. char increment"),
		B00100101(ValueFactory.createValue(37), "00100101 - 2. FNI, No kerning, uniform A-space, max. baseline offset, uniform char increment"),
		B00100110(ValueFactory.createValue(38), "00100110 - 2. FNI, No kerning, uniform A-space, uniform baseline offset, max. char increment"),
		B00100111(ValueFactory.createValue(39), "00100111 - 2. FNI, No kerning, uniform A-space, uniform baseline offset, uniform char increment"),
		B00101000(ValueFactory.createValue(40), "00101000 - 2. FNI, Kerning, min. A-space, max. baseline offset, max. char increment"),
		B00101001(ValueFactory.createValue(41), "00101001 - 2. FNI, Kerning, min. A-space, max. baseline offset, uniform char increment"),
		B00101010(ValueFactory.createValue(42), "00101010 - 2. FNI, Kerning, min. A-space, uniform baseline offset, max. char increment"),
		B00101011(ValueFactory.createValue(43), "00101011 - 2. FNI, Kerning, min. A-space, uniform baseline offset, uniform char increment"),
		B00101100(ValueFactory.createValue(44), "00101100 - 2. FNI, Kerning, uniform A-space, max. baseline offset, max. char increment"),
		B00101101(ValueFactory.createValue(45), "00101101 - 2. FNI, Kerning, uniform A-space, max. baseline offset, uniform char increment"),
		B00101110(ValueFactory.createValue(46), "00101110 - 2. FNI, Kerning, uniform A-space, uniform baseline offset, max. char increment"),
		B00101111(ValueFactory.createValue(47), "00101111 - 2. FNI, Kerning, uniform A-space, uniform baseline offset, uniform char increment"),
		/**
		 * 64 is 0b01000000, and 64 >> 5 = 2, giving "3. FNI". Each group begins 32 above the
		 * previous one, because the group number sits in bits 5 to 7.
		 */
		B01000000(ValueFactory.createValue(64), "01000000 - 3. FNI, No kerning, min. A-space, max. baseline offset, max. char increment"),
		B01000001(ValueFactory.createValue(65), "01000001 - 3. FNI, No kerning, min. A-space, max. baseline offset, uniform char increment"),
		B01000010(ValueFactory.createValue(66), "01000010 - 3. FNI, No kerning, min. A-space, uniform baseline offset, max. char increment"),
		B01000011(ValueFactory.createValue(67), "01000011 - 3. FNI, No kerning, min. A-space, uniform baseline offset, uniform char increment"),
		B01000100(ValueFactory.createValue(68), "01000100 - 3. FNI, No kerning, uniform A-space, max. baseline offset, max. char increment"),
		B01000101(ValueFactory.createValue(69), "01000101 - 3. FNI, No kerning, uniform A-space, max. baseline offset, uniform char increment"),
		B01000110(ValueFactory.createValue(70), "01000110 - 3. FNI, No kerning, uniform A-space, uniform baseline offset, max. char increment"),
		B01000111(ValueFactory.createValue(71), "01000111 - 3. FNI, No kerning, uniform A-space, uniform baseline offset, uniform char increment"),
		B01001000(ValueFactory.createValue(72), "01001000 - 3. FNI, Kerning, min. A-space, max. baseline offset, max. char increment"),
		B01001001(ValueFactory.createValue(73), "01001001 - 3. FNI, Kerning, min. A-space, max. baseline offset, uniform char increment"),
		B01001010(ValueFactory.createValue(74), "01001010 - 3. FNI, Kerning, min. A-space, uniform baseline offset, max. char increment"),
		B01001011(ValueFactory.createValue(75), "01001011 - 3. FNI, Kerning, min. A-space, uniform baseline offset, uniform char increment"),
		B01001100(ValueFactory.createValue(76), "01001100 - 3. FNI, Kerning, uniform A-space, max. baseline offset, max. char increment"),
		B01001101(ValueFactory.createValue(77), "01001101 - 3. FNI, Kerning, uniform A-space, max. baseline offset, uniform char increment"),
		B01001110(ValueFactory.createValue(78), "01001110 - 3. FNI, Kerning, uniform A-space, uniform baseline offset, max. char increment"),
		B01001111(ValueFactory.createValue(79), "01001111 - 3. FNI, Kerning, uniform A-space, uniform baseline offset, uniform char increment"),
		/**
		 * 96 is 0b01100000, and 96 >> 5 = 3, giving "4. FNI". The 16 entries in this group cover
		 * 96 to 111.
		 */
		B01100000(ValueFactory.createValue(96), "01100000 - 4. FNI, No kerning, min. A-space, max. baseline offset, max. char increment"),
		B01100001(ValueFactory.createValue(97), "01100001 - 4. FNI, No kerning, min. A-space, max. baseline offset, uniform char increment"),
		B01100010(ValueFactory.createValue(98), "01100010 - 4. FNI, No kerning, min. A-space, uniform baseline offset, max. char increment"),
		B01100011(ValueFactory.createValue(99), "01100011 - 4. FNI, No kerning, min. A-space, uniform baseline offset, uniform char increment"),
		B01100100(ValueFactory.createValue(100), "01100100 - 4. FNI, No kerning, uniform A-space, max. baseline offset, max. char increment"),
		B01100101(ValueFactory.createValue(101), "01100101 - 4. FNI, No kerning, uniform A-space, max. baseline offset, uniform char increment"),
		B01100110(ValueFactory.createValue(102), "01100110 - 4. FNI, No kerning, uniform A-space, uniform baseline offset, max. char increment"),
		B01100111(ValueFactory.createValue(103), "01100111 - 4. FNI, No kerning, uniform A-space, uniform baseline offset, uniform char increment"),
		B01101000(ValueFactory.createValue(104), "01101000 - 4. FNI, Kerning, min. A-space, max. baseline offset, max. char increment"),
		B01101001(ValueFactory.createValue(105), "01101001 - 4. FNI, Kerning, min. A-space, max. baseline offset, uniform char increment"),
		B01101010(ValueFactory.createValue(106), "01101010 - 4. FNI, Kerning, min. A-space, uniform baseline offset, max. char increment"),
		B01101011(ValueFactory.createValue(107), "01101011 - 4. FNI, Kerning, min. A-space, uniform baseline offset, uniform char increment"),
		B01101100(ValueFactory.createValue(108), "01101100 - 4. FNI, Kerning, uniform A-space, max. baseline offset, max. char increment"),
		B01101101(ValueFactory.createValue(109), "01101101 - 4. FNI, Kerning, uniform A-space, max. baseline offset, uniform char increment"),
		B01101110(ValueFactory.createValue(110), "01101110 - 4. FNI, Kerning, uniform A-space, uniform baseline offset, max. char increment"),
		B01101111(ValueFactory.createValue(111), "01101111 - 4. FNI, Kerning, uniform A-space, uniform baseline offset, uniform char increment"),
		/**
		 * 128 is 0b10000000, the first value with the top bit set. It fits in the field only
		 * because the type is unsigned, so a byte 0x80 reads as 128 rather than a negative number.
		 * 128 >> 5 = 4, giving "5. FNI".
		 */
		B10000000(ValueFactory.createValue(128), "10000000 - 5. FNI, . FNI, No kerning, min. A-space, max. baseline offset, max. char increment"),
		B10000001(ValueFactory.createValue(129), "10000001 - 5. FNI, . FNI, No kerning, min. A-space, max. baseline offset, uniform char increment"),
		B10000010(ValueFactory.createValue(130), "10000010 - 5. FNI, No kerning, min. A-space, uniform baseline offset, max. char increment"),
		B10000011(ValueFactory.createValue(131), "10000011 - 5. FNI, No kerning, min. A-space, uniform baseline offset, uniform char increment"),
		B10000100(ValueFactory.createValue(132), "10000100 - 5. FNI, No kerning, uniform A-space, max. baseline offset, max. char increment"),
		B10000101(ValueFactory.createValue(133), "10000101 - 5. FNI, No kerning, uniform A-space, max. baseline offset, uniform char increment"),
		B10000110(ValueFactory.createValue(134), "10000110 - 5. FNI, No kerning, uniform A-space, uniform baseline offset, max. char increment"),
		B10000111(ValueFactory.createValue(135), "10000111 - 5. FNI, No kerning, uniform A-space, uniform baseline offset, uniform char increment"),
		B10001000(ValueFactory.createValue(136), "10001000 - 5. FNI, Kerning, min. A-space, max. baseline offset, max. char increment"),
		B10001001(ValueFactory.createValue(137), "10001001 - 5. FNI, Kerning, min. A-space, max. baseline offset, uniform char increment"),
		B10001010(ValueFactory.createValue(138), "10001010 - 5. FNI, Kerning, min. A-space, uniform baseline offset, max. char increment"),
		B10001011(ValueFactory.createValue(139), "10001011 - 5. FNI, Kerning, min. A-space, uniform baseline offset, uniform char increment"),
		B10001100(ValueFactory.createValue(140), "10001100 - 5. FNI, Kerning, uniform A-space, max. baseline offset, max. char increment"),
		B10001101(ValueFactory.createValue(141), "10001101 - 5. FNI, Kerning, uniform A-space, max. baseline offset, uniform char increment"),
		B10001110(ValueFactory.createValue(142), "10001110 - 5. FNI, Kerning, uniform A-space, uniform baseline offset, max. char increment"),
		B10001111(ValueFactory.createValue(143), "10001111 - 5. FNI, Kerning, uniform A-space, uniform baseline offset, uniform char increment"),
		/**
		 * 160 is 0b10100000, and 160 >> 5 = 5, giving "6. FNI". The low four bits keep the same
		 * meaning in every group.
		 */
		B10100000(ValueFactory.createValue(160), "10100000 - 6. FNI, No kerning, min. A-space, max. baseline offset, max. char increment"),
		B10100001(ValueFactory.createValue(161), "10100001 - 6. FNI, No kerning, min. A-space, max. baseline offset, uniform char increment"),
		B10100010(ValueFactory.createValue(162), "10100010 - 6. FNI, No kerning, min. A-space, uniform baseline offset, max. char increment"),
		B10100011(ValueFactory.createValue(163), "10100011 - 6. FNI, No kerning, min. A-space, uniform baseline offset, uniform char increment"),
		B10100100(ValueFactory.createValue(164), "10100100 - 6. FNI, No kerning, uniform A-space, max. baseline offset, max. char increment"),
		B10100101(ValueFactory.createValue(165), "10100101 - 6. FNI, No kerning, uniform A-space, max. baseline offset, uniform char increment"),
		B10100110(ValueFactory.createValue(166), "10100110 - 6. FNI, No kerning, uniform A-space, uniform baseline offset, max. char increment"),
		B10100111(ValueFactory.createValue(167), "10100111 - 6. FNI, No kerning, uniform A-space, uniform baseline offset, uniform char increment"),
		B10101000(ValueFactory.createValue(168), "10101000 - 6. FNI, Kerning, min. A-space, max. baseline offset, max. char increment"),
		B10101001(ValueFactory.createValue(169), "10101001 - 6. FNI, Kerning, min. A-space, max. baseline offset, uniform char increment"),
		B10101010(ValueFactory.createValue(170), "10101010 - 6. FNI, Kerning, min. A-space, uniform baseline offset, max. char increment"),
		B10101011(ValueFactory.createValue(171), "10101011 - 6. FNI, Kerning, min. A-space, uniform baseline offset, uniform char increment"),
		B10101100(ValueFactory.createValue(172), "10101100 - 6. FNI, Kerning, uniform A-space, max. baseline offset, max. char increment"),
		B10101101(ValueFactory.createValue(173), "10101101 - 6. FNI, Kerning, uniform A-space, max. baseline offset, uniform char increment"),
		B10101110(ValueFactory.createValue(174), "10101110 - 6. FNI, Kerning, uniform A-space, uniform baseline offset, max. char increment"),
		B10101111(ValueFactory.createValue(175), "10101111 - 6. FNI, Kerning, uniform A-space, uniform baseline offset, uniform char increment"),
		/**
		 * 192 is 0b11000000, and 192 >> 5 = 6, giving "7. FNI". The group spans 192 to 207.
		 */
		B11000000(ValueFactory.createValue(192), "11000000 - 7. FNI, No kerning, min. A-space, max. baseline offset, max. char increment"),
		B11000001(ValueFactory.createValue(193), "11000001 - 7. FNI, No kerning, min. A-space, max. baseline offset, uniform char increment"),
		B11000010(ValueFactory.createValue(194), "11000010 - 7. FNI, No kerning, min. A-space, uniform baseline offset, max. char increment"),
		B11000011(ValueFactory.createValue(195), "11000011 - 7. FNI, No kerning, min. A-space, uniform baseline offset, uniform char increment"),
		B11000100(ValueFactory.createValue(196), "11000100 - 7. FNI, No kerning, uniform A-space, max. baseline offset, max. char increment"),
		B11000101(ValueFactory.createValue(197), "11000101 - 7. FNI, No kerning, uniform A-space, max. baseline offset, uniform char increment"),
		B11000110(ValueFactory.createValue(198), "11000110 - 7. FNI, No kerning, uniform A-space, uniform baseline offset, max. char increment"),
		B11000111(ValueFactory.createValue(199), "11000111 - 7. FNI, No kerning, uniform A-space, uniform baseline offset, uniform char increment"),
		B11001000(ValueFactory.createValue(200), "11001000 - 7. FNI, Kerning, min. A-space, max. baseline offset, max. char increment"),
		B11001001(ValueFactory.createValue(201), "11001001 - 7. FNI, Kerning, min. A-space, max. baseline offset, uniform char increment"),
		B11001010(ValueFactory.createValue(202), "11001010 - 7. FNI, Kerning, min. A-space, uniform baseline offset, max. char increment"),
		B11001011(ValueFactory.createValue(203), "11001011 - 7. FNI, Kerning, min. A-space, uniform baseline offset, uniform char increment"),
		B11001100(ValueFactory.createValue(204), "11001100 - 7. FNI, Kerning, uniform A-space, max. baseline offset, max. char increment"),
		B11001101(ValueFactory.createValue(205), "11001101 - 7. FNI, Kerning, uniform A-space, max. baseline offset, uniform char increment"),
		B11001110(ValueFactory.createValue(206), "11001110 - 7. FNI, Kerning, uniform A-space, uniform baseline offset, max. char increment"),
		B11001111(ValueFactory.createValue(207), "11001111 - 7. FNI, Kerning, uniform A-space, uniform baseline offset, uniform char increment"),
		/**
		 * 224 is 0b11100000, and 224 >> 5 = 7, giving "8. FNI", the last group the three top bits
		 * can encode.
		 */
		B11100000(ValueFactory.createValue(224), "11100000 - 8. FNI, No kerning, min. A-space, max. baseline offset, max. char increment"),
		B11100001(ValueFactory.createValue(225), "11100001 - 8. FNI, No kerning, min. A-space, max. baseline offset, uniform char increment"),
		B11100010(ValueFactory.createValue(226), "11100010 - 8. FNI, No kerning, min. A-space, uniform baseline offset, max. char increment"),
		B11100011(ValueFactory.createValue(227), "11100011 - 8. FNI, No kerning, min. A-space, uniform baseline offset, uniform char increment"),
		B11100100(ValueFactory.createValue(228), "11100100 - 8. FNI, No kerning, uniform A-space, max. baseline offset, max. char increment"),
		B11100101(ValueFactory.createValue(229), "11100101 - 8. FNI, No kerning, uniform A-space, max. baseline offset, uniform char increment"),
		B11100110(ValueFactory.createValue(230), "11100110 - 8. FNI, No kerning, uniform A-space, uniform baseline offset, max. char increment"),
		B11100111(ValueFactory.createValue(231), "11100111 - 8. FNI, No kerning, uniform A-space, uniform baseline offset, uniform char increment"),
		B11101000(ValueFactory.createValue(232), "11101000 - 8. FNI, Kerning, min. A-space, max. baseline offset, max. char increment"),
		B11101001(ValueFactory.createValue(233), "11101001 - 8. FNI, Kerning, min. A-space, max. baseline offset, uniform char increment"),
		B11101010(ValueFactory.createValue(234), "11101010 - 8. FNI, Kerning, min. A-space, uniform baseline offset, max. char increment"),
		B11101011(ValueFactory.createValue(235), "11101011 - 8. FNI, Kerning, min. A-space, uniform baseline offset, uniform char increment"),
		B11101100(ValueFactory.createValue(236), "11101100 - 8. FNI, Kerning, uniform A-space, max. baseline offset, max. char increment"),
		B11101101(ValueFactory.createValue(237), "11101101 - 8. FNI, Kerning, uniform A-space, max. baseline offset, uniform char increment"),
		B11101110(ValueFactory.createValue(238), "11101110 - 8. FNI, Kerning, uniform A-space, uniform baseline offset, max. char increment"),
		/**
		 * 239 (0b11101111) is the highest known value. Every byte from 240 to 255 has bit 4 set,
		 * so none of them matches a constant. The semicolon ends the constant list; the fields and
		 * methods below belong to the enum.
		 */
		B11101111(ValueFactory.createValue(239), "11101111 - 8. FNI, Kerning, uniform A-space, uniform baseline offset, uniform char increment");

		/**
		 * Value this constant stands for; getValue returns it to callers matching a parsed byte
		 * against the set.
		 */
		private final L2RichValue<?> value;
		
		/**
		 * Text shown for the constant; the leading eight digits repeat the bit pattern from the
		 * constant's name.
		 */
		private final String description;

		/**
		 * Enum constructor; both arguments are stored unchanged and never reassigned.
		 */
		OrntFlagsValues(L2RichValue<?> value, String description)
		{
			// Both fields are final, so each constant keeps the value and text it received when
			// the enum class was initialised. They are set once per constant, in declaration
			// order.
			this.value = value;
			// The description is kept as a single string. The bit pattern and its meaning are not
			// stored separately, so callers can only get the whole text.
			this.description = description;
		}

		/**
		 * Implements the L2RichValueEntity contract, so code that works with the interface can
		 * compare this constant's value with a parsed one.
		 */
		@Override
		public L2RichValue<?> getValue()
		{
			// Returns the object created by ValueFactory.createValue when the enum was
			// initialised. Repeated calls on one constant therefore return the same reference.
			return this.value;
		}

		/**
		 * Also part of L2RichValueEntity. Code that has only the interface type reaches the text
		 * through this method rather than through printValue.
		 */
		@Override
		public String getDescription()
		{
			// The text begins with the eight-digit bit pattern and " - ". A caller showing it next
			// to the raw byte will see the pattern twice.
			return this.description;
		}
		
		/**
		 * Returns the same text as getDescription, so both print paths show identical output.
		 */
		public String printValue()
		{
			// This returns the very field getDescription returns. Changing one method without the
			// other would make the two print paths disagree.
			return this.description;
		}
	}

	/**
	 * Shared template instance. The class is stateless after construction, so one instance can
	 * serve all parents.
	 */
	public static final OrntFlgsTpl INSTANCE = new OrntFlgsTpl();

	/**
	 * Registers the field as "OrntFlgs" with a fixed length of one byte, read as an unsigned
	 * binary integer, so parsed values fall in 0 to 255.
	 */
	public OrntFlgsTpl()
	{
		// The casts narrow FixedLengthTpl.LENGTH_1 and BinaryInteger.UBIN to the API interface
		// types the super constructor takes. The first two strings are the short field name and
		// its readable label.
		super("OrntFlgs", "Orientation control flags", (L2RichLengthTpl) FixedLengthTpl.LENGTH_1,
				(L2RichDataType) BinaryInteger.UBIN);
	}

	/**
	 * Creates a new field object per call, bound to the given parent and to this template.
	 */
	@Override
	public RichField instantiate(L2ParentElement parent)
	{
		// Passing this ties the new field to this template, so the field can reach the length, the
		// data type and the value set through it. No field objects are cached; each parent gets
		// its own.
		return new RichField(parent, this);
	}

	/**
	 * Returns every constant in declaration order; a new array is built on each call, so callers
	 * may change it without affecting the enum.
	 */
	public L2RichValueEntity[] getValueSet()
	{
		// The constants are declared in ascending numeric order, so the array is sorted by value.
		// For example, index 15 holds B00001111 (15) and index 16 jumps to B00100000 (32), because
		// the values with bit 4 set are left out.
		return OrntFlagsValues.values();
	}

	/**
	 * Formats a value that is not in the value set as a one-byte hex string marked as unknown.
	 * 
	 * @param value
	 * @return
	 * @throws L2Exception
	 */
	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception
	{
		// Only the low byte is formatted (width 1), wrapped in x' and ' so it reads as a hex
		// literal next to the known entries.
		String valStr = ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'");
		// The unknown marker follows the same " - " separator as the known descriptions, so both
		// kinds of output line up. For example, 16 (0b00010000, bit 4 set) and any byte from 240
		// up match no constant and are formatted here. The method does not itself check whether
		// the value is in the set.
		return valStr + " - (unknown)";
	}
}
