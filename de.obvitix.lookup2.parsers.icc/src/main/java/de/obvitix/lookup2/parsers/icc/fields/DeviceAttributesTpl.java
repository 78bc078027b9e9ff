/*
 * Maps each 8-bit value of a fixed-length unsigned binary field named "Attributes" to a readable
 * list of media properties, one property per bit. The nested enum holds 256 constants, each
 * pairing a numeric value built once through ValueFactory with a literal text label. The
 * surrounding template passes the field's name, length template and data type to RichFieldTpl,
 * creates a new RichField for each parent element, and hands out the enum entries as its value
 * set. printUnknownEntity turns any value that lacks an entry into a hexadecimal literal tagged as
 * unknown. The class declares no instance fields of its own, so the shared INSTANCE and any other
 * instance behave alike.
 */
package de.obvitix.lookup2.parsers.icc.fields;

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
 * Device Attributes are predefined for ICC devices.
 *
 */
public class DeviceAttributesTpl extends RichFieldTpl {
	
	/**
	 * Lookup table of 256 constants declared in ascending order from 0 to 255, so each constant's
	 * ordinal equals its numeric value only as long as that order is kept. Each name is B followed
	 * by the eight binary digits of its value, and each description repeats those digits after a
	 * leading dash before the decoded properties. The labels are literal strings, not computed
	 * from the bits, so a change to the wording of one property must be repeated by hand in every
	 * entry that carries it.
	 */
	public enum Values implements L2RichValueEntity {
		/**
		 * Read the value as eight independent flags, bit 0 being the rightmost binary digit: bit 0
		 * chooses Reflective or Transparency, bit 1 Glossy or Matte, bit 2 Positive or Negative
		 * media polarity, bit 3 Color or Black & white media, bit 4 Paper or Non-paper-based, bit
		 * 5 Non-textured or Textured, bit 6 Isotropic or Non-isotropic, bit 7 Non self-luminous or
		 * Self-luminous. A clear bit gives the first choice of its pair, so zero lists the first
		 * choice of all eight.
		 */
		B00000000(ValueFactory.createValue(0),"-00000000 - Reflective, Glossy, Positive media polarity, Color media, Paper, Non-textured, Isotropic, Non self-luminous"),
		/**
		 * Only bit 0 differs from the zero entry, so only the first property flips to
		 * Transparency; throughout the table odd values start with Transparency and even values
		 * with Reflective.
		 */
		B00000001(ValueFactory.createValue(1),"-00000001 - Transparency, Glossy, Positive media polarity, Color media, Paper, Non-textured, Isotropic, Non self-luminous"),
		/**
		 * Value 2 sets bit 1 alone, which replaces Glossy with Matte; every value whose second
		 * binary digit from the right is 1, such as 2, 3, 6 and 7, reads Matte.
		 */
		B00000010(ValueFactory.createValue(2),"-00000010 - Reflective, Matte, Positive media polarity, Color media, Paper, Non-textured, Isotropic, Non self-luminous"),
		B00000011(ValueFactory.createValue(3),"-00000011 - Transparency, Matte, Positive media polarity, Color media, Paper, Non-textured, Isotropic, Non self-luminous"),
		/**
		 * Value 4 sets bit 2 and switches the polarity to Negative; within each run of eight
		 * consecutive values the last four carry negative polarity and the first four positive.
		 */
		B00000100(ValueFactory.createValue(4),"-00000100 - Reflective, Glossy, Negative media polarity, Color media, Paper, Non-textured, Isotropic, Non self-luminous"),
		B00000101(ValueFactory.createValue(5),"-00000101 - Transparency, Glossy, Negative media polarity, Color media, Paper, Non-textured, Isotropic, Non self-luminous"),
		B00000110(ValueFactory.createValue(6),"-00000110 - Reflective, Matte, Negative media polarity, Color media, Paper, Non-textured, Isotropic, Non self-luminous"),
		B00000111(ValueFactory.createValue(7),"-00000111 - Transparency, Matte, Negative media polarity, Color media, Paper, Non-textured, Isotropic, Non self-luminous"),
		/**
		 * Value 8 is the first entry with bit 3 set, so 8 to 15 describe Black & white media while
		 * 0 to 7 describe Color media, and this split of eight and eight repeats in every block of
		 * sixteen.
		 */
		B00001000(ValueFactory.createValue(8),"-00001000 - Reflective, Glossy, Positive media polarity, Black & white media, Paper, Non-textured, Isotropic, Non self-luminous"),
		B00001001(ValueFactory.createValue(9),"-00001001 - Transparency, Glossy, Positive media polarity, Black & white media, Paper, Non-textured, Isotropic, Non self-luminous"),
		B00001010(ValueFactory.createValue(10),"-00001010 - Reflective, Matte, Positive media polarity, Black & white media, Paper, Non-textured, Isotropic, Non self-luminous"),
		B00001011(ValueFactory.createValue(11),"-00001011 - Transparency, Matte, Positive media polarity, Black & white media, Paper, Non-textured, Isotropic, Non self-luminous"),
		B00001100(ValueFactory.createValue(12),"-00001100 - Reflective, Glossy, Negative media polarity, Black & white media, Paper, Non-textured, Isotropic, Non self-luminous"),
		B00001101(ValueFactory.createValue(13),"-00001101 - Transparency, Glossy, Negative media polarity, Black & white media, Paper, Non-textured, Isotropic, Non self-luminous"),
		B00001110(ValueFactory.createValue(14),"-00001110 - Reflective, Matte, Negative media polarity, Black & white media, Paper, Non-textured, Isotropic, Non self-luminous"),
		/**
		 * 15 = 8+4+2+1 sets all four low bits and reads Transparency, Matte, Negative, Black &
		 * white, while the four high bits are still clear and read Paper, Non-textured, Isotropic,
		 * Non self-luminous.
		 */
		B00001111(ValueFactory.createValue(15),"-00001111 - Transparency, Matte, Negative media polarity, Black & white media, Paper, Non-textured, Isotropic, Non self-luminous"),
		
		/**
		 * Values 16 to 31 add bit 4, worth 16, to the first block, so each entry equals the one 16
		 * lower with Paper replaced by Non-paper-based; for example 22 = 16+6 matches entry 6
		 * except for that word.
		 */
		B00010000(ValueFactory.createValue(16),"-00010000 - Reflective, Glossy, Positive media polarity, Color media, Non-paper-based, Non-textured, Isotropic, Non self-luminous"),
		B00010001(ValueFactory.createValue(17),"-00010001 - Transparency, Glossy, Positive media polarity, Color media, Non-paper-based, Non-textured, Isotropic, Non self-luminous"),
		B00010010(ValueFactory.createValue(18),"-00010010 - Reflective, Matte, Positive media polarity, Color media, Non-paper-based, Non-textured, Isotropic, Non self-luminous"),
		B00010011(ValueFactory.createValue(19),"-00010011 - Transparency, Matte, Positive media polarity, Color media, Non-paper-based, Non-textured, Isotropic, Non self-luminous"),
		B00010100(ValueFactory.createValue(20),"-00010100 - Reflective, Glossy, Negative media polarity, Color media, Non-paper-based, Non-textured, Isotropic, Non self-luminous"),
		B00010101(ValueFactory.createValue(21),"-00010101 - Transparency, Glossy, Negative media polarity, Color media, Non-paper-based, Non-textured, Isotropic, Non self-luminous"),
		B00010110(ValueFactory.createValue(22),"-00010110 - Reflective, Matte, Negative media polarity, Color media, Non-paper-based, Non-textured, Isotropic, Non self-luminous"),
		/**
		 * Trace 23 = 16+4+2+1: bits 0, 1 and 2 give Transparency, Matte and Negative, bit 3 is
		 * clear so the media is Color, and bit 4 gives Non-paper-based.
		 */
		B00010111(ValueFactory.createValue(23),"-00010111 - Transparency, Matte, Negative media polarity, Color media, Non-paper-based, Non-textured, Isotropic, Non self-luminous"),
		B00011000(ValueFactory.createValue(24),"-00011000 - Reflective, Glossy, Positive media polarity, Black & white media, Non-paper-based, Non-textured, Isotropic, Non self-luminous"),
		B00011001(ValueFactory.createValue(25),"-00011001 - Transparency, Glossy, Positive media polarity, Black & white media, Non-paper-based, Non-textured, Isotropic, Non self-luminous"),
		B00011010(ValueFactory.createValue(26),"-00011010 - Reflective, Matte, Positive media polarity, Black & white media, Non-paper-based, Non-textured, Isotropic, Non self-luminous"),
		B00011011(ValueFactory.createValue(27),"-00011011 - Transparency, Matte, Positive media polarity, Black & white media, Non-paper-based, Non-textured, Isotropic, Non self-luminous"),
		B00011100(ValueFactory.createValue(28),"-00011100 - Reflective, Glossy, Negative media polarity, Black & white media, Non-paper-based, Non-textured, Isotropic, Non self-luminous"),
		B00011101(ValueFactory.createValue(29),"-00011101 - Transparency, Glossy, Negative media polarity, Black & white media, Non-paper-based, Non-textured, Isotropic, Non self-luminous"),
		B00011110(ValueFactory.createValue(30),"-00011110 - Reflective, Matte, Negative media polarity, Black & white media, Non-paper-based, Non-textured, Isotropic, Non self-luminous"),
		B00011111(ValueFactory.createValue(31),"-00011111 - Transparency, Matte, Negative media polarity, Black & white media, Non-paper-based, Non-textured, Isotropic, Non self-luminous"),
		
		/**
		 * Values 32 to 63 set bit 5, worth 32, so every one of them reads Textured; in 32 to 47
		 * bit 4 is clear, keeping Paper, so 37 = 32+4+1 reads Transparency, Glossy, Negative,
		 * Color, Paper, Textured.
		 */
		B00100000(ValueFactory.createValue(32),"-00100000 - Reflective, Glossy, Positive media polarity, Color media, Paper, Textured, Isotropic, Non self-luminous"),
		B00100001(ValueFactory.createValue(33),"-00100001 - Transparency, Glossy, Positive media polarity, Color media, Paper, Textured, Isotropic, Non self-luminous"),
		B00100010(ValueFactory.createValue(34),"-00100010 - Reflective, Matte, Positive media polarity, Color media, Paper, Textured, Isotropic, Non self-luminous"),
		B00100011(ValueFactory.createValue(35),"-00100011 - Transparency, Matte, Positive media polarity, Color media, Paper, Textured, Isotropic, Non self-luminous"),
		B00100100(ValueFactory.createValue(36),"-00100100 - Reflective, Glossy, Negative media polarity, Color media, Paper, Textured, Isotropic, Non self-luminous"),
		B00100101(ValueFactory.createValue(37),"-00100101 - Transparency, Glossy, Negative media polarity, Color media, Paper, Textured, Isotropic, Non self-luminous"),
		B00100110(ValueFactory.createValue(38),"-00100110 - Reflective, Matte, Negative media polarity, Color media, Paper, Textured, Isotropic, Non self-luminous"),
		B00100111(ValueFactory.createValue(39),"-00100111 - Transparency, Matte, Negative media polarity, Color media, Paper, Textured, Isotropic, Non self-luminous"),
		/**
		 * Trace 40 = 32+8: bits 3 and 5 are the only ones set, giving Reflective, Glossy,
		 * Positive, Black & white media, Paper, Textured, Isotropic, Non self-luminous.
		 */
		B00101000(ValueFactory.createValue(40),"-00101000 - Reflective, Glossy, Positive media polarity, Black & white media, Paper, Textured, Isotropic, Non self-luminous"),
		B00101001(ValueFactory.createValue(41),"-00101001 - Transparency, Glossy, Positive media polarity, Black & white media, Paper, Textured, Isotropic, Non self-luminous"),
		B00101010(ValueFactory.createValue(42),"-00101010 - Reflective, Matte, Positive media polarity, Black & white media, Paper, Textured, Isotropic, Non self-luminous"),
		B00101011(ValueFactory.createValue(43),"-00101011 - Transparency, Matte, Positive media polarity, Black & white media, Paper, Textured, Isotropic, Non self-luminous"),
		B00101100(ValueFactory.createValue(44),"-00101100 - Reflective, Glossy, Negative media polarity, Black & white media, Paper, Textured, Isotropic, Non self-luminous"),
		B00101101(ValueFactory.createValue(45),"-00101101 - Transparency, Glossy, Negative media polarity, Black & white media, Paper, Textured, Isotropic, Non self-luminous"),
		B00101110(ValueFactory.createValue(46),"-00101110 - Reflective, Matte, Negative media polarity, Black & white media, Paper, Textured, Isotropic, Non self-luminous"),
		B00101111(ValueFactory.createValue(47),"-00101111 - Transparency, Matte, Negative media polarity, Black & white media, Paper, Textured, Isotropic, Non self-luminous"),
		/**
		 * From 48 = 32+16 both bits 4 and 5 are set, so entries 48 to 63 combine Non-paper-based
		 * with Textured; 63 sets all six low bits and still reads Isotropic and Non self-luminous
		 * because bits 6 and 7 are clear.
		 */
		B00110000(ValueFactory.createValue(48),"-00110000 - Reflective, Glossy, Positive media polarity, Color media, Non-paper-based, Textured, Isotropic, Non self-luminous"),
		B00110001(ValueFactory.createValue(49),"-00110001 - Transparency, Glossy, Positive media polarity, Color media, Non-paper-based, Textured, Isotropic, Non self-luminous"),
		B00110010(ValueFactory.createValue(50),"-00110010 - Reflective, Matte, Positive media polarity, Color media, Non-paper-based, Textured, Isotropic, Non self-luminous"),
		B00110011(ValueFactory.createValue(51),"-00110011 - Transparency, Matte, Positive media polarity, Color media, Non-paper-based, Textured, Isotropic, Non self-luminous"),
		B00110100(ValueFactory.createValue(52),"-00110100 - Reflective, Glossy, Negative media polarity, Color media, Non-paper-based, Textured, Isotropic, Non self-luminous"),
		B00110101(ValueFactory.createValue(53),"-00110101 - Transparency, Glossy, Negative media polarity, Color media, Non-paper-based, Textured, Isotropic, Non self-luminous"),
		B00110110(ValueFactory.createValue(54),"-00110110 - Reflective, Matte, Negative media polarity, Color media, Non-paper-based, Textured, Isotropic, Non self-luminous"),
		B00110111(ValueFactory.createValue(55),"-00110111 - Transparency, Matte, Negative media polarity, Color media, Non-paper-based, Textured, Isotropic, Non self-luminous"),
		B00111000(ValueFactory.createValue(56),"-00111000 - Reflective, Glossy, Positive media polarity, Black & white media, Non-paper-based, Textured, Isotropic, Non self-luminous"),
		B00111001(ValueFactory.createValue(57),"-00111001 - Transparency, Glossy, Positive media polarity, Black & white media, Non-paper-based, Textured, Isotropic, Non self-luminous"),
		B00111010(ValueFactory.createValue(58),"-00111010 - Reflective, Matte, Positive media polarity, Black & white media, Non-paper-based, Textured, Isotropic, Non self-luminous"),
		B00111011(ValueFactory.createValue(59),"-00111011 - Transparency, Matte, Positive media polarity, Black & white media, Non-paper-based, Textured, Isotropic, Non self-luminous"),
		B00111100(ValueFactory.createValue(60),"-00111100 - Reflective, Glossy, Negative media polarity, Black & white media, Non-paper-based, Textured, Isotropic, Non self-luminous"),
		B00111101(ValueFactory.createValue(61),"-00111101 - Transparency, Glossy, Negative media polarity, Black & white media, Non-paper-based, Textured, Isotropic, Non self-luminous"),
		B00111110(ValueFactory.createValue(62),"-00111110 - Reflective, Matte, Negative media polarity, Black & white media, Non-paper-based, Textured, Isotropic, Non self-luminous"),
		B00111111(ValueFactory.createValue(63),"-00111111 - Transparency, Matte, Negative media polarity, Black & white media, Non-paper-based, Textured, Isotropic, Non self-luminous"),
		
		/**
		 * Values 64 to 127 repeat the pattern of 0 to 63 with bit 6, worth 64, set, which swaps
		 * Isotropic for Non-isotropic; 64 itself differs from 0 only in that word.
		 */
		B01000000(ValueFactory.createValue(64),"-01000000 - Reflective, Glossy, Positive media polarity, Color media, Paper, Non-textured, Non-isotropic, Non self-luminous"),
		B01000001(ValueFactory.createValue(65),"-01000001 - Transparency, Glossy, Positive media polarity, Color media, Paper, Non-textured, Non-isotropic, Non self-luminous"),
		B01000010(ValueFactory.createValue(66),"-01000010 - Reflective, Matte, Positive media polarity, Color media, Paper, Non-textured, Non-isotropic, Non self-luminous"),
		B01000011(ValueFactory.createValue(67),"-01000011 - Transparency, Matte, Positive media polarity, Color media, Paper, Non-textured, Non-isotropic, Non self-luminous"),
		B01000100(ValueFactory.createValue(68),"-01000100 - Reflective, Glossy, Negative media polarity, Color media, Paper, Non-textured, Non-isotropic, Non self-luminous"),
		B01000101(ValueFactory.createValue(69),"-01000101 - Transparency, Glossy, Negative media polarity, Color media, Paper, Non-textured, Non-isotropic, Non self-luminous"),
		B01000110(ValueFactory.createValue(70),"-01000110 - Reflective, Matte, Negative media polarity, Color media, Paper, Non-textured, Non-isotropic, Non self-luminous"),
		B01000111(ValueFactory.createValue(71),"-01000111 - Transparency, Matte, Negative media polarity, Color media, Paper, Non-textured, Non-isotropic, Non self-luminous"),
		B01001000(ValueFactory.createValue(72),"-01001000 - Reflective, Glossy, Positive media polarity, Black & white media, Paper, Non-textured, Non-isotropic, Non self-luminous"),
		/**
		 * Trace 73 = 64+8+1: Transparency from bit 0, Glossy and Positive because bits 1 and 2 are
		 * clear, Black & white from bit 3, Paper and Non-textured from clear bits 4 and 5,
		 * Non-isotropic from bit 6.
		 */
		B01001001(ValueFactory.createValue(73),"-01001001 - Transparency, Glossy, Positive media polarity, Black & white media, Paper, Non-textured, Non-isotropic, Non self-luminous"),
		B01001010(ValueFactory.createValue(74),"-01001010 - Reflective, Matte, Positive media polarity, Black & white media, Paper, Non-textured, Non-isotropic, Non self-luminous"),
		B01001011(ValueFactory.createValue(75),"-01001011 - Transparency, Matte, Positive media polarity, Black & white media, Paper, Non-textured, Non-isotropic, Non self-luminous"),
		B01001100(ValueFactory.createValue(76),"-01001100 - Reflective, Glossy, Negative media polarity, Black & white media, Paper, Non-textured, Non-isotropic, Non self-luminous"),
		B01001101(ValueFactory.createValue(77),"-01001101 - Transparency, Glossy, Negative media polarity, Black & white media, Paper, Non-textured, Non-isotropic, Non self-luminous"),
		B01001110(ValueFactory.createValue(78),"-01001110 - Reflective, Matte, Negative media polarity, Black & white media, Paper, Non-textured, Non-isotropic, Non self-luminous"),
		B01001111(ValueFactory.createValue(79),"-01001111 - Transparency, Matte, Negative media polarity, Black & white media, Paper, Non-textured, Non-isotropic, Non self-luminous"),
		
		/**
		 * 80 = 64+16 sets bits 6 and 4, so this block pairs Non-paper-based with Non-isotropic
		 * while bit 5 stays clear and every entry here reads Non-textured.
		 */
		B01010000(ValueFactory.createValue(80),"-01010000 - Reflective, Glossy, Positive media polarity, Color media, Non-paper-based, Non-textured, Non-isotropic, Non self-luminous"),
		B01010001(ValueFactory.createValue(81),"-01010001 - Transparency, Glossy, Positive media polarity, Color media, Non-paper-based, Non-textured, Non-isotropic, Non self-luminous"),
		B01010010(ValueFactory.createValue(82),"-01010010 - Reflective, Matte, Positive media polarity, Color media, Non-paper-based, Non-textured, Non-isotropic, Non self-luminous"),
		B01010011(ValueFactory.createValue(83),"-01010011 - Transparency, Matte, Positive media polarity, Color media, Non-paper-based, Non-textured, Non-isotropic, Non self-luminous"),
		B01010100(ValueFactory.createValue(84),"-01010100 - Reflective, Glossy, Negative media polarity, Color media, Non-paper-based, Non-textured, Non-isotropic, Non self-luminous"),
		B01010101(ValueFactory.createValue(85),"-01010101 - Transparency, Glossy, Negative media polarity, Color media, Non-paper-based, Non-textured, Non-isotropic, Non self-luminous"),
		B01010110(ValueFactory.createValue(86),"-01010110 - Reflective, Matte, Negative media polarity, Color media, Non-paper-based, Non-textured, Non-isotropic, Non self-luminous"),
		/**
		 * Trace 87 = 64+16+4+2+1: Transparency, Matte, Negative from the three low bits, Color
		 * because bit 3 is clear, Non-paper-based, Non-textured, Non-isotropic, Non self-luminous.
		 */
		B01010111(ValueFactory.createValue(87),"-01010111 - Transparency, Matte, Negative media polarity, Color media, Non-paper-based, Non-textured, Non-isotropic, Non self-luminous"),
		B01011000(ValueFactory.createValue(88),"-01011000 - Reflective, Glossy, Positive media polarity, Black & white media, Non-paper-based, Non-textured, Non-isotropic, Non self-luminous"),
		B01011001(ValueFactory.createValue(89),"-01011001 - Transparency, Glossy, Positive media polarity, Black & white media, Non-paper-based, Non-textured, Non-isotropic, Non self-luminous"),
		B01011010(ValueFactory.createValue(90),"-01011010 - Reflective, Matte, Positive media polarity, Black & white media, Non-paper-based, Non-textured, Non-isotropic, Non self-luminous"),
		B01011011(ValueFactory.createValue(91),"-01011011 - Transparency, Matte, Positive media polarity, Black & white media, Non-paper-based, Non-textured, Non-isotropic, Non self-luminous"),
		B01011100(ValueFactory.createValue(92),"-01011100 - Reflective, Glossy, Negative media polarity, Black & white media, Non-paper-based, Non-textured, Non-isotropic, Non self-luminous"),
		B01011101(ValueFactory.createValue(93),"-01011101 - Transparency, Glossy, Negative media polarity, Black & white media, Non-paper-based, Non-textured, Non-isotropic, Non self-luminous"),
		B01011110(ValueFactory.createValue(94),"-01011110 - Reflective, Matte, Negative media polarity, Black & white media, Non-paper-based, Non-textured, Non-isotropic, Non self-luminous"),
		B01011111(ValueFactory.createValue(95),"-01011111 - Transparency, Matte, Negative media polarity, Black & white media, Non-paper-based, Non-textured, Non-isotropic, Non self-luminous"),
		
		/**
		 * 96 = 64+32 gives Textured Paper that is Non-isotropic; for example 106 = 64+32+8+2 reads
		 * Reflective, Matte, Positive, Black & white, Paper, Textured, Non-isotropic, Non
		 * self-luminous.
		 */
		B01100000(ValueFactory.createValue(96),"-01100000 - Reflective, Glossy, Positive media polarity, Color media, Paper, Textured, Non-isotropic, Non self-luminous"),
		B01100001(ValueFactory.createValue(97),"-01100001 - Transparency, Glossy, Positive media polarity, Color media, Paper, Textured, Non-isotropic, Non self-luminous"),
		B01100010(ValueFactory.createValue(98),"-01100010 - Reflective, Matte, Positive media polarity, Color media, Paper, Textured, Non-isotropic, Non self-luminous"),
		B01100011(ValueFactory.createValue(99),"-01100011 - Transparency, Matte, Positive media polarity, Color media, Paper, Textured, Non-isotropic, Non self-luminous"),
		B01100100(ValueFactory.createValue(100),"-01100100 - Reflective, Glossy, Negative media polarity, Color media, Paper, Textured, Non-isotropic, Non self-luminous"),
		B01100101(ValueFactory.createValue(101),"-01100101 - Transparency, Glossy, Negative media polarity, Color media, Paper, Textured, Non-isotropic, Non self-luminous"),
		B01100110(ValueFactory.createValue(102),"-01100110 - Reflective, Matte, Negative media polarity, Color media, Paper, Textured, Non-isotropic, Non self-luminous"),
		B01100111(ValueFactory.createValue(103),"-01100111 - Transparency, Matte, Negative media polarity, Color media, Paper, Textured, Non-isotropic, Non self-luminous"),
		B01101000(ValueFactory.createValue(104),"-01101000 - Reflective, Glossy, Positive media polarity, Black & white media, Paper, Textured, Non-isotropic, Non self-luminous"),
		B01101001(ValueFactory.createValue(105),"-01101001 - Transparency, Glossy, Positive media polarity, Black & white media, Paper, Textured, Non-isotropic, Non self-luminous"),
		B01101010(ValueFactory.createValue(106),"-01101010 - Reflective, Matte, Positive media polarity, Black & white media, Paper, Textured, Non-isotropic, Non self-luminous"),
		B01101011(ValueFactory.createValue(107),"-01101011 - Transparency, Matte, Positive media polarity, Black & white media, Paper, Textured, Non-isotropic, Non self-luminous"),
		B01101100(ValueFactory.createValue(108),"-01101100 - Reflective, Glossy, Negative media polarity, Black & white media, Paper, Textured, Non-isotropic, Non self-luminous"),
		B01101101(ValueFactory.createValue(109),"-01101101 - Transparency, Glossy, Negative media polarity, Black & white media, Paper, Textured, Non-isotropic, Non self-luminous"),
		B01101110(ValueFactory.createValue(110),"-01101110 - Reflective, Matte, Negative media polarity, Black & white media, Paper, Textured, Non-isotropic, Non self-luminous"),
		B01101111(ValueFactory.createValue(111),"-01101111 - Transparency, Matte, Negative media polarity, Black & white media, Paper, Textured, Non-isotropic, Non self-luminous"),
		
		/**
		 * 112 = 64+32+16 sets bits 4, 5 and 6 together; 127 sets all seven low bits and is the
		 * highest value whose last property is still Non self-luminous.
		 */
		B01110000(ValueFactory.createValue(112),"-01110000 - Reflective, Glossy, Positive media polarity, Color media, Non-paper-based, Textured, Non-isotropic, Non self-luminous"),
		B01110001(ValueFactory.createValue(113),"-01110001 - Transparency, Glossy, Positive media polarity, Color media, Non-paper-based, Textured, Non-isotropic, Non self-luminous"),
		B01110010(ValueFactory.createValue(114),"-01110010 - Reflective, Matte, Positive media polarity, Color media, Non-paper-based, Textured, Non-isotropic, Non self-luminous"),
		B01110011(ValueFactory.createValue(115),"-01110011 - Transparency, Matte, Positive media polarity, Color media, Non-paper-based, Textured, Non-isotropic, Non self-luminous"),
		B01110100(ValueFactory.createValue(116),"-01110100 - Reflective, Glossy, Negative media polarity, Color media, Non-paper-based, Textured, Non-isotropic, Non self-luminous"),
		B01110101(ValueFactory.createValue(117),"-01110101 - Transparency, Glossy, Negative media polarity, Color media, Non-paper-based, Textured, Non-isotropic, Non self-luminous"),
		B01110110(ValueFactory.createValue(118),"-01110110 - Reflective, Matte, Negative media polarity, Color media, Non-paper-based, Textured, Non-isotropic, Non self-luminous"),
		B01110111(ValueFactory.createValue(119),"-01110111 - Transparency, Matte, Negative media polarity, Color media, Non-paper-based, Textured, Non-isotropic, Non self-luminous"),
		/**
		 * Trace 120 = 64+32+16+8: the three lowest bits are clear, giving Reflective, Glossy,
		 * Positive, then Black & white, Non-paper-based, Textured and Non-isotropic from the set
		 * bits.
		 */
		B01111000(ValueFactory.createValue(120),"-01111000 - Reflective, Glossy, Positive media polarity, Black & white media, Non-paper-based, Textured, Non-isotropic, Non self-luminous"),
		B01111001(ValueFactory.createValue(121),"-01111001 - Transparency, Glossy, Positive media polarity, Black & white media, Non-paper-based, Textured, Non-isotropic, Non self-luminous"),
		B01111010(ValueFactory.createValue(122),"-01111010 - Reflective, Matte, Positive media polarity, Black & white media, Non-paper-based, Textured, Non-isotropic, Non self-luminous"),
		B01111011(ValueFactory.createValue(123),"-01111011 - Transparency, Matte, Positive media polarity, Black & white media, Non-paper-based, Textured, Non-isotropic, Non self-luminous"),
		B01111100(ValueFactory.createValue(124),"-01111100 - Reflective, Glossy, Negative media polarity, Black & white media, Non-paper-based, Textured, Non-isotropic, Non self-luminous"),
		B01111101(ValueFactory.createValue(125),"-01111101 - Transparency, Glossy, Negative media polarity, Black & white media, Non-paper-based, Textured, Non-isotropic, Non self-luminous"),
		B01111110(ValueFactory.createValue(126),"-01111110 - Reflective, Matte, Negative media polarity, Black & white media, Non-paper-based, Textured, Non-isotropic, Non self-luminous"),
		B01111111(ValueFactory.createValue(127),"-01111111 - Transparency, Matte, Negative media polarity, Black & white media, Non-paper-based, Textured, Non-isotropic, Non self-luminous"),
		
		/**
		 * 128 is the first value with bit 7, the top bit of the byte, so entries 128 to 255 mirror
		 * 0 to 127 one for one with the last property reading Self-luminous instead of Non
		 * self-luminous.
		 */
		B10000000(ValueFactory.createValue(128),"-10000000 - Reflective, Glossy, Positive media polarity, Color media, Paper, Non-textured, Isotropic, Self-luminous"),
		B10000001(ValueFactory.createValue(129),"-10000001 - Transparency, Glossy, Positive media polarity, Color media, Paper, Non-textured, Isotropic, Self-luminous"),
		B10000010(ValueFactory.createValue(130),"-10000010 - Reflective, Matte, Positive media polarity, Color media, Paper, Non-textured, Isotropic, Self-luminous"),
		B10000011(ValueFactory.createValue(131),"-10000011 - Transparency, Matte, Positive media polarity, Color media, Paper, Non-textured, Isotropic, Self-luminous"),
		B10000100(ValueFactory.createValue(132),"-10000100 - Reflective, Glossy, Negative media polarity, Color media, Paper, Non-textured, Isotropic, Self-luminous"),
		B10000101(ValueFactory.createValue(133),"-10000101 - Transparency, Glossy, Negative media polarity, Color media, Paper, Non-textured, Isotropic, Self-luminous"),
		B10000110(ValueFactory.createValue(134),"-10000110 - Reflective, Matte, Negative media polarity, Color media, Paper, Non-textured, Isotropic, Self-luminous"),
		B10000111(ValueFactory.createValue(135),"-10000111 - Transparency, Matte, Negative media polarity, Color media, Paper, Non-textured, Isotropic, Self-luminous"),
		B10001000(ValueFactory.createValue(136),"-10001000 - Reflective, Glossy, Positive media polarity, Black & white media, Paper, Non-textured, Isotropic, Self-luminous"),
		B10001001(ValueFactory.createValue(137),"-10001001 - Transparency, Glossy, Positive media polarity, Black & white media, Paper, Non-textured, Isotropic, Self-luminous"),
		B10001010(ValueFactory.createValue(138),"-10001010 - Reflective, Matte, Positive media polarity, Black & white media, Paper, Non-textured, Isotropic, Self-luminous"),
		/**
		 * Trace 139 = 128+8+2+1: Transparency, Matte, Positive polarity because bit 2 is clear,
		 * Black & white, Paper, Non-textured, Isotropic, and Self-luminous from bit 7.
		 */
		B10001011(ValueFactory.createValue(139),"-10001011 - Transparency, Matte, Positive media polarity, Black & white media, Paper, Non-textured, Isotropic, Self-luminous"),
		B10001100(ValueFactory.createValue(140),"-10001100 - Reflective, Glossy, Negative media polarity, Black & white media, Paper, Non-textured, Isotropic, Self-luminous"),
		B10001101(ValueFactory.createValue(141),"-10001101 - Transparency, Glossy, Negative media polarity, Black & white media, Paper, Non-textured, Isotropic, Self-luminous"),
		B10001110(ValueFactory.createValue(142),"-10001110 - Reflective, Matte, Negative media polarity, Black & white media, Paper, Non-textured, Isotropic, Self-luminous"),
		B10001111(ValueFactory.createValue(143),"-10001111 - Transparency, Matte, Negative media polarity, Black & white media, Paper, Non-textured, Isotropic, Self-luminous"),
		
		/**
		 * 144 = 128+16 adds Non-paper-based to the self-luminous entries while bits 5 and 6 stay
		 * clear, so this whole block reads Non-textured and Isotropic.
		 */
		B10010000(ValueFactory.createValue(144),"-10010000 - Reflective, Glossy, Positive media polarity, Color media, Non-paper-based, Non-textured, Isotropic, Self-luminous"),
		B10010001(ValueFactory.createValue(145),"-10010001 - Transparency, Glossy, Positive media polarity, Color media, Non-paper-based, Non-textured, Isotropic, Self-luminous"),
		B10010010(ValueFactory.createValue(146),"-10010010 - Reflective, Matte, Positive media polarity, Color media, Non-paper-based, Non-textured, Isotropic, Self-luminous"),
		B10010011(ValueFactory.createValue(147),"-10010011 - Transparency, Matte, Positive media polarity, Color media, Non-paper-based, Non-textured, Isotropic, Self-luminous"),
		B10010100(ValueFactory.createValue(148),"-10010100 - Reflective, Glossy, Negative media polarity, Color media, Non-paper-based, Non-textured, Isotropic, Self-luminous"),
		B10010101(ValueFactory.createValue(149),"-10010101 - Transparency, Glossy, Negative media polarity, Color media, Non-paper-based, Non-textured, Isotropic, Self-luminous"),
		B10010110(ValueFactory.createValue(150),"-10010110 - Reflective, Matte, Negative media polarity, Color media, Non-paper-based, Non-textured, Isotropic, Self-luminous"),
		B10010111(ValueFactory.createValue(151),"-10010111 - Transparency, Matte, Negative media polarity, Color media, Non-paper-based, Non-textured, Isotropic, Self-luminous"),
		B10011000(ValueFactory.createValue(152),"-10011000 - Reflective, Glossy, Positive media polarity, Black & white media, Non-paper-based, Non-textured, Isotropic, Self-luminous"),
		B10011001(ValueFactory.createValue(153),"-10011001 - Transparency, Glossy, Positive media polarity, Black & white media, Non-paper-based, Non-textured, Isotropic, Self-luminous"),
		/**
		 * Trace 154 = 128+16+8+2: Reflective, Matte, Positive, Black & white, Non-paper-based,
		 * Non-textured, Isotropic, Self-luminous.
		 */
		B10011010(ValueFactory.createValue(154),"-10011010 - Reflective, Matte, Positive media polarity, Black & white media, Non-paper-based, Non-textured, Isotropic, Self-luminous"),
		B10011011(ValueFactory.createValue(155),"-10011011 - Transparency, Matte, Positive media polarity, Black & white media, Non-paper-based, Non-textured, Isotropic, Self-luminous"),
		B10011100(ValueFactory.createValue(156),"-10011100 - Reflective, Glossy, Negative media polarity, Black & white media, Non-paper-based, Non-textured, Isotropic, Self-luminous"),
		B10011101(ValueFactory.createValue(157),"-10011101 - Transparency, Glossy, Negative media polarity, Black & white media, Non-paper-based, Non-textured, Isotropic, Self-luminous"),
		B10011110(ValueFactory.createValue(158),"-10011110 - Reflective, Matte, Negative media polarity, Black & white media, Non-paper-based, Non-textured, Isotropic, Self-luminous"),
		B10011111(ValueFactory.createValue(159),"-10011111 - Transparency, Matte, Negative media polarity, Black & white media, Non-paper-based, Non-textured, Isotropic, Self-luminous"),
		
		/**
		 * 160 = 128+32 makes the entries Textured and Self-luminous on Paper; for example 168 =
		 * 128+32+8 reads Reflective, Glossy, Positive, Black & white, Paper, Textured, Isotropic,
		 * Self-luminous.
		 */
		B10100000(ValueFactory.createValue(160),"-10100000 - Reflective, Glossy, Positive media polarity, Color media, Paper, Textured, Isotropic, Self-luminous"),
		B10100001(ValueFactory.createValue(161),"-10100001 - Transparency, Glossy, Positive media polarity, Color media, Paper, Textured, Isotropic, Self-luminous"),
		B10100010(ValueFactory.createValue(162),"-10100010 - Reflective, Matte, Positive media polarity, Color media, Paper, Textured, Isotropic, Self-luminous"),
		B10100011(ValueFactory.createValue(163),"-10100011 - Transparency, Matte, Positive media polarity, Color media, Paper, Textured, Isotropic, Self-luminous"),
		B10100100(ValueFactory.createValue(164),"-10100100 - Reflective, Glossy, Negative media polarity, Color media, Paper, Textured, Isotropic, Self-luminous"),
		B10100101(ValueFactory.createValue(165),"-10100101 - Transparency, Glossy, Negative media polarity, Color media, Paper, Textured, Isotropic, Self-luminous"),
		B10100110(ValueFactory.createValue(166),"-10100110 - Reflective, Matte, Negative media polarity, Color media, Paper, Textured, Isotropic, Self-luminous"),
		B10100111(ValueFactory.createValue(167),"-10100111 - Transparency, Matte, Negative media polarity, Color media, Paper, Textured, Isotropic, Self-luminous"),
		B10101000(ValueFactory.createValue(168),"-10101000 - Reflective, Glossy, Positive media polarity, Black & white media, Paper, Textured, Isotropic, Self-luminous"),
		B10101001(ValueFactory.createValue(169),"-10101001 - Transparency, Glossy, Positive media polarity, Black & white media, Paper, Textured, Isotropic, Self-luminous"),
		B10101010(ValueFactory.createValue(170),"-10101010 - Reflective, Matte, Positive media polarity, Black & white media, Paper, Textured, Isotropic, Self-luminous"),
		B10101011(ValueFactory.createValue(171),"-10101011 - Transparency, Matte, Positive media polarity, Black & white media, Paper, Textured, Isotropic, Self-luminous"),
		B10101100(ValueFactory.createValue(172),"-10101100 - Reflective, Glossy, Negative media polarity, Black & white media, Paper, Textured, Isotropic, Self-luminous"),
		B10101101(ValueFactory.createValue(173),"-10101101 - Transparency, Glossy, Negative media polarity, Black & white media, Paper, Textured, Isotropic, Self-luminous"),
		B10101110(ValueFactory.createValue(174),"-10101110 - Reflective, Matte, Negative media polarity, Black & white media, Paper, Textured, Isotropic, Self-luminous"),
		B10101111(ValueFactory.createValue(175),"-10101111 - Transparency, Matte, Negative media polarity, Black & white media, Paper, Textured, Isotropic, Self-luminous"),
		
		/**
		 * 176 = 128+32+16; trace 181 = 128+32+16+4+1: Transparency, Glossy because bit 1 is clear,
		 * Negative, Color because bit 3 is clear, Non-paper-based, Textured, Isotropic,
		 * Self-luminous.
		 */
		B10110000(ValueFactory.createValue(176),"-10110000 - Reflective, Glossy, Positive media polarity, Color media, Non-paper-based, Textured, Isotropic, Self-luminous"),
		B10110001(ValueFactory.createValue(177),"-10110001 - Transparency, Glossy, Positive media polarity, Color media, Non-paper-based, Textured, Isotropic, Self-luminous"),
		B10110010(ValueFactory.createValue(178),"-10110010 - Reflective, Matte, Positive media polarity, Color media, Non-paper-based, Textured, Isotropic, Self-luminous"),
		B10110011(ValueFactory.createValue(179),"-10110011 - Transparency, Matte, Positive media polarity, Color media, Non-paper-based, Textured, Isotropic, Self-luminous"),
		B10110100(ValueFactory.createValue(180),"-10110100 - Reflective, Glossy, Negative media polarity, Color media, Non-paper-based, Textured, Isotropic, Self-luminous"),
		B10110101(ValueFactory.createValue(181),"-10110101 - Transparency, Glossy, Negative media polarity, Color media, Non-paper-based, Textured, Isotropic, Self-luminous"),
		B10110110(ValueFactory.createValue(182),"-10110110 - Reflective, Matte, Negative media polarity, Color media, Non-paper-based, Textured, Isotropic, Self-luminous"),
		B10110111(ValueFactory.createValue(183),"-10110111 - Transparency, Matte, Negative media polarity, Color media, Non-paper-based, Textured, Isotropic, Self-luminous"),
		B10111000(ValueFactory.createValue(184),"-10111000 - Reflective, Glossy, Positive media polarity, Black & white media, Non-paper-based, Textured, Isotropic, Self-luminous"),
		B10111001(ValueFactory.createValue(185),"-10111001 - Transparency, Glossy, Positive media polarity, Black & white media, Non-paper-based, Textured, Isotropic, Self-luminous"),
		B10111010(ValueFactory.createValue(186),"-10111010 - Reflective, Matte, Positive media polarity, Black & white media, Non-paper-based, Textured, Isotropic, Self-luminous"),
		B10111011(ValueFactory.createValue(187),"-10111011 - Transparency, Matte, Positive media polarity, Black & white media, Non-paper-based, Textured, Isotropic, Self-luminous"),
		B10111100(ValueFactory.createValue(188),"-10111100 - Reflective, Glossy, Negative media polarity, Black & white media, Non-paper-based, Textured, Isotropic, Self-luminous"),
		B10111101(ValueFactory.createValue(189),"-10111101 - Transparency, Glossy, Negative media polarity, Black & white media, Non-paper-based, Textured, Isotropic, Self-luminous"),
		B10111110(ValueFactory.createValue(190),"-10111110 - Reflective, Matte, Negative media polarity, Black & white media, Non-paper-based, Textured, Isotropic, Self-luminous"),
		B10111111(ValueFactory.createValue(191),"-10111111 - Transparency, Matte, Negative media polarity, Black & white media, Non-paper-based, Textured, Isotropic, Self-luminous"),
		
		/**
		 * 192 = 128+64 sets both top bits, so from here to the end of the table every entry reads
		 * Non-isotropic and Self-luminous together.
		 */
		B11000000(ValueFactory.createValue(192),"-11000000 - Reflective, Glossy, Positive media polarity, Color media, Paper, Non-textured, Non-isotropic, Self-luminous"),
		B11000001(ValueFactory.createValue(193),"-11000001 - Transparency, Glossy, Positive media polarity, Color media, Paper, Non-textured, Non-isotropic, Self-luminous"),
		B11000010(ValueFactory.createValue(194),"-11000010 - Reflective, Matte, Positive media polarity, Color media, Paper, Non-textured, Non-isotropic, Self-luminous"),
		B11000011(ValueFactory.createValue(195),"-11000011 - Transparency, Matte, Positive media polarity, Color media, Paper, Non-textured, Non-isotropic, Self-luminous"),
		B11000100(ValueFactory.createValue(196),"-11000100 - Reflective, Glossy, Negative media polarity, Color media, Paper, Non-textured, Non-isotropic, Self-luminous"),
		B11000101(ValueFactory.createValue(197),"-11000101 - Transparency, Glossy, Negative media polarity, Color media, Paper, Non-textured, Non-isotropic, Self-luminous"),
		B11000110(ValueFactory.createValue(198),"-11000110 - Reflective, Matte, Negative media polarity, Color media, Paper, Non-textured, Non-isotropic, Self-luminous"),
		B11000111(ValueFactory.createValue(199),"-11000111 - Transparency, Matte, Negative media polarity, Color media, Paper, Non-textured, Non-isotropic, Self-luminous"),
		B11001000(ValueFactory.createValue(200),"-11001000 - Reflective, Glossy, Positive media polarity, Black & white media, Paper, Non-textured, Non-isotropic, Self-luminous"),
		/**
		 * Trace 201 = 128+64+8+1: Transparency, Glossy, Positive, Black & white, Paper,
		 * Non-textured, Non-isotropic, Self-luminous.
		 */
		B11001001(ValueFactory.createValue(201),"-11001001 - Transparency, Glossy, Positive media polarity, Black & white media, Paper, Non-textured, Non-isotropic, Self-luminous"),
		B11001010(ValueFactory.createValue(202),"-11001010 - Reflective, Matte, Positive media polarity, Black & white media, Paper, Non-textured, Non-isotropic, Self-luminous"),
		B11001011(ValueFactory.createValue(203),"-11001011 - Transparency, Matte, Positive media polarity, Black & white media, Paper, Non-textured, Non-isotropic, Self-luminous"),
		B11001100(ValueFactory.createValue(204),"-11001100 - Reflective, Glossy, Negative media polarity, Black & white media, Paper, Non-textured, Non-isotropic, Self-luminous"),
		B11001101(ValueFactory.createValue(205),"-11001101 - Transparency, Glossy, Negative media polarity, Black & white media, Paper, Non-textured, Non-isotropic, Self-luminous"),
		B11001110(ValueFactory.createValue(206),"-11001110 - Reflective, Matte, Negative media polarity, Black & white media, Paper, Non-textured, Non-isotropic, Self-luminous"),
		B11001111(ValueFactory.createValue(207),"-11001111 - Transparency, Matte, Negative media polarity, Black & white media, Paper, Non-textured, Non-isotropic, Self-luminous"),
		
		/**
		 * 208 = 128+64+16 adds Non-paper-based to the two top bits, with bit 5 still clear so
		 * these sixteen entries stay Non-textured.
		 */
		B11010000(ValueFactory.createValue(208),"-11010000 - Reflective, Glossy, Positive media polarity, Color media, Non-paper-based, Non-textured, Non-isotropic, Self-luminous"),
		B11010001(ValueFactory.createValue(209),"-11010001 - Transparency, Glossy, Positive media polarity, Color media, Non-paper-based, Non-textured, Non-isotropic, Self-luminous"),
		B11010010(ValueFactory.createValue(210),"-11010010 - Reflective, Matte, Positive media polarity, Color media, Non-paper-based, Non-textured, Non-isotropic, Self-luminous"),
		B11010011(ValueFactory.createValue(211),"-11010011 - Transparency, Matte, Positive media polarity, Color media, Non-paper-based, Non-textured, Non-isotropic, Self-luminous"),
		B11010100(ValueFactory.createValue(212),"-11010100 - Reflective, Glossy, Negative media polarity, Color media, Non-paper-based, Non-textured, Non-isotropic, Self-luminous"),
		B11010101(ValueFactory.createValue(213),"-11010101 - Transparency, Glossy, Negative media polarity, Color media, Non-paper-based, Non-textured, Non-isotropic, Self-luminous"),
		/**
		 * Trace 214 = 128+64+16+4+2: Reflective because bit 0 is clear, Matte, Negative, Color,
		 * Non-paper-based, Non-textured, Non-isotropic, Self-luminous.
		 */
		B11010110(ValueFactory.createValue(214),"-11010110 - Reflective, Matte, Negative media polarity, Color media, Non-paper-based, Non-textured, Non-isotropic, Self-luminous"),
		B11010111(ValueFactory.createValue(215),"-11010111 - Transparency, Matte, Negative media polarity, Color media, Non-paper-based, Non-textured, Non-isotropic, Self-luminous"),
		B11011000(ValueFactory.createValue(216),"-11011000 - Reflective, Glossy, Positive media polarity, Black & white media, Non-paper-based, Non-textured, Non-isotropic, Self-luminous"),
		B11011001(ValueFactory.createValue(217),"-11011001 - Transparency, Glossy, Positive media polarity, Black & white media, Non-paper-based, Non-textured, Non-isotropic, Self-luminous"),
		B11011010(ValueFactory.createValue(218),"-11011010 - Reflective, Matte, Positive media polarity, Black & white media, Non-paper-based, Non-textured, Non-isotropic, Self-luminous"),
		B11011011(ValueFactory.createValue(219),"-11011011 - Transparency, Matte, Positive media polarity, Black & white media, Non-paper-based, Non-textured, Non-isotropic, Self-luminous"),
		B11011100(ValueFactory.createValue(220),"-11011100 - Reflective, Glossy, Negative media polarity, Black & white media, Non-paper-based, Non-textured, Non-isotropic, Self-luminous"),
		B11011101(ValueFactory.createValue(221),"-11011101 - Transparency, Glossy, Negative media polarity, Black & white media, Non-paper-based, Non-textured, Non-isotropic, Self-luminous"),
		B11011110(ValueFactory.createValue(222),"-11011110 - Reflective, Matte, Negative media polarity, Black & white media, Non-paper-based, Non-textured, Non-isotropic, Self-luminous"),
		B11011111(ValueFactory.createValue(223),"-11011111 - Transparency, Matte, Negative media polarity, Black & white media, Non-paper-based, Non-textured, Non-isotropic, Self-luminous"),
		
		/**
		 * 224 = 128+64+32 sets the three top bits, giving Textured, Non-isotropic and
		 * Self-luminous with Paper, since bit 4 is clear throughout this block.
		 */
		B11100000(ValueFactory.createValue(224),"-11100000 - Reflective, Glossy, Positive media polarity, Color media, Paper, Textured, Non-isotropic, Self-luminous"),
		B11100001(ValueFactory.createValue(225),"-11100001 - Transparency, Glossy, Positive media polarity, Color media, Paper, Textured, Non-isotropic, Self-luminous"),
		B11100010(ValueFactory.createValue(226),"-11100010 - Reflective, Matte, Positive media polarity, Color media, Paper, Textured, Non-isotropic, Self-luminous"),
		B11100011(ValueFactory.createValue(227),"-11100011 - Transparency, Matte, Positive media polarity, Color media, Paper, Textured, Non-isotropic, Self-luminous"),
		B11100100(ValueFactory.createValue(228),"-11100100 - Reflective, Glossy, Negative media polarity, Color media, Paper, Textured, Non-isotropic, Self-luminous"),
		B11100101(ValueFactory.createValue(229),"-11100101 - Transparency, Glossy, Negative media polarity, Color media, Paper, Textured, Non-isotropic, Self-luminous"),
		B11100110(ValueFactory.createValue(230),"-11100110 - Reflective, Matte, Negative media polarity, Color media, Paper, Textured, Non-isotropic, Self-luminous"),
		/**
		 * Trace 231 = 128+64+32+4+2+1: Transparency, Matte, Negative, Color, Paper, Textured,
		 * Non-isotropic, Self-luminous.
		 */
		B11100111(ValueFactory.createValue(231),"-11100111 - Transparency, Matte, Negative media polarity, Color media, Paper, Textured, Non-isotropic, Self-luminous"),
		B11101000(ValueFactory.createValue(232),"-11101000 - Reflective, Glossy, Positive media polarity, Black & white media, Paper, Textured, Non-isotropic, Self-luminous"),
		B11101001(ValueFactory.createValue(233),"-11101001 - Transparency, Glossy, Positive media polarity, Black & white media, Paper, Textured, Non-isotropic, Self-luminous"),
		B11101010(ValueFactory.createValue(234),"-11101010 - Reflective, Matte, Positive media polarity, Black & white media, Paper, Textured, Non-isotropic, Self-luminous"),
		B11101011(ValueFactory.createValue(235),"-11101011 - Transparency, Matte, Positive media polarity, Black & white media, Paper, Textured, Non-isotropic, Self-luminous"),
		B11101100(ValueFactory.createValue(236),"-11101100 - Reflective, Glossy, Negative media polarity, Black & white media, Paper, Textured, Non-isotropic, Self-luminous"),
		B11101101(ValueFactory.createValue(237),"-11101101 - Transparency, Glossy, Negative media polarity, Black & white media, Paper, Textured, Non-isotropic, Self-luminous"),
		B11101110(ValueFactory.createValue(238),"-11101110 - Reflective, Matte, Negative media polarity, Black & white media, Paper, Textured, Non-isotropic, Self-luminous"),
		B11101111(ValueFactory.createValue(239),"-11101111 - Transparency, Matte, Negative media polarity, Black & white media, Paper, Textured, Non-isotropic, Self-luminous"),
		
		/**
		 * 240 = 128+64+32+16 sets all four high bits, so only the four low bits vary across the
		 * last sixteen entries, in the same order as in entries 0 to 15.
		 */
		B11110000(ValueFactory.createValue(240),"-11110000 - Reflective, Glossy, Positive media polarity, Color media, Non-paper-based, Textured, Non-isotropic, Self-luminous"),
		B11110001(ValueFactory.createValue(241),"-11110001 - Transparency, Glossy, Positive media polarity, Color media, Non-paper-based, Textured, Non-isotropic, Self-luminous"),
		B11110010(ValueFactory.createValue(242),"-11110010 - Reflective, Matte, Positive media polarity, Color media, Non-paper-based, Textured, Non-isotropic, Self-luminous"),
		B11110011(ValueFactory.createValue(243),"-11110011 - Transparency, Matte, Positive media polarity, Color media, Non-paper-based, Textured, Non-isotropic, Self-luminous"),
		B11110100(ValueFactory.createValue(244),"-11110100 - Reflective, Glossy, Negative media polarity, Color media, Non-paper-based, Textured, Non-isotropic, Self-luminous"),
		B11110101(ValueFactory.createValue(245),"-11110101 - Transparency, Glossy, Negative media polarity, Color media, Non-paper-based, Textured, Non-isotropic, Self-luminous"),
		B11110110(ValueFactory.createValue(246),"-11110110 - Reflective, Matte, Negative media polarity, Color media, Non-paper-based, Textured, Non-isotropic, Self-luminous"),
		B11110111(ValueFactory.createValue(247),"-11110111 - Transparency, Matte, Negative media polarity, Color media, Non-paper-based, Textured, Non-isotropic, Self-luminous"),
		/**
		 * Trace 248 = 128+64+32+16+8: the three lowest bits are clear, giving Reflective, Glossy,
		 * Positive, followed by Black & white, Non-paper-based, Textured, Non-isotropic,
		 * Self-luminous.
		 */
		B11111000(ValueFactory.createValue(248),"-11111000 - Reflective, Glossy, Positive media polarity, Black & white media, Non-paper-based, Textured, Non-isotropic, Self-luminous"),
		B11111001(ValueFactory.createValue(249),"-11111001 - Transparency, Glossy, Positive media polarity, Black & white media, Non-paper-based, Textured, Non-isotropic, Self-luminous"),
		B11111010(ValueFactory.createValue(250),"-11111010 - Reflective, Matte, Positive media polarity, Black & white media, Non-paper-based, Textured, Non-isotropic, Self-luminous"),
		B11111011(ValueFactory.createValue(251),"-11111011 - Transparency, Matte, Positive media polarity, Black & white media, Non-paper-based, Textured, Non-isotropic, Self-luminous"),
		B11111100(ValueFactory.createValue(252),"-11111100 - Reflective, Glossy, Negative media polarity, Black & white media, Non-paper-based, Textured, Non-isotropic, Self-luminous"),
		B11111101(ValueFactory.createValue(253),"-11111101 - Transparency, Glossy, Negative media polarity, Black & white media, Non-paper-based, Textured, Non-isotropic, Self-luminous"),
		B11111110(ValueFactory.createValue(254),"-11111110 - Reflective, Matte, Negative media polarity, Black & white media, Non-paper-based, Textured, Non-isotropic, Self-luminous"),
		/**
		 * 255 sets every bit and so lists the second choice of all eight pairs; no constant
		 * carries a value above 255, so a value wider than one byte has no entry in this table.
		 */
		B11111111(ValueFactory.createValue(255),"-11111111 - Transparency, Matte, Negative media polarity, Black & white media, Non-paper-based, Textured, Non-isotropic, Self-luminous"),
		/**
		 * Java accepts the comma left after the last constant; this semicolon closes the constant
		 * list and must precede the fields and methods of the enum.
		 */
		;
		
		/**
		 * Wrapped numeric value of the constant, created once when the enum initializes and
		 * returned as the same object on every call to getValue.
		 */
		private final L2RichValue<?> value;
		/**
		 * Label text in the form of a dash, the eight binary digits, " - " and the decoded
		 * properties; getDescription and printValue both return it.
		 */
		private final String description;
		
		/**
		 * Runs once for each of the 256 constants during enum initialization and stores both
		 * arguments; enum constructors are private in any case, so the modifier only restates
		 * that.
		 */
		private Values(final L2RichValue<?> value, final String description) {
			this.value = value;
			this.description = description;
		}
		
		/**
		 * Fulfils the L2RichValueEntity contract by returning the stored wrapped value, which for
		 * a given constant is the same object on each call.
		 */
		@Override
		public L2RichValue<?> getValue() {
			return value;
		}
		
		/**
		 * Plain getter for the label; it returns the same string as printValue.
		 */
		public String getDescription() {
			return description;
		}
		
		/**
		 * Display text for this constant, identical to getDescription, so a change to a label
		 * shows up in both.
		 */
		public String printValue() {
			return description;
		}
	}
	
	/**
	 * Shared template; since the constructor stays public, further instances can be created and
	 * behave the same, as the class adds no instance state.
	 */
	public static final DeviceAttributesTpl INSTANCE = new DeviceAttributesTpl();
	
	/**
	 * Hands RichFieldTpl the short name, the display name, the fixed length template LENGTH_4 and
	 * the unsigned binary integer type UBIN; the casts present these constants as the interface
	 * types L2RichLengthTpl and L2RichDataType that the super constructor receives.
	 */
	public DeviceAttributesTpl() {
		super("Attributes", "Device Attributes", (L2RichLengthTpl) FixedLengthTpl.LENGTH_4, (L2RichDataType) BinaryInteger.UBIN);
	}
	
	/**
	 * Creates a new RichField on every call, bound to the given parent element and to this
	 * template, so many parsed fields can share one template object.
	 */
	@Override
	public RichField instantiate(final L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}
	
	/**
	 * Values.values() builds a fresh array on every call, so a caller may reorder or overwrite it
	 * without affecting the enum; it lists 256 entries in ascending order, entry n holding value
	 * n.
	 */
	public L2RichValueEntity[] getValueSet() {
		return Values.values();
	}
	
	/**
	 * Formats a value that has no entry: it reads the value as a long, has ValueHelper render it
	 * as hexadecimal with the argument 4, a null third argument, the prefix x' and the suffix ',
	 * then appends " - (unknown)". No exception is caught here, so any L2Exception from these
	 * calls reaches the caller.
	 */
	public String printUnknownEntity(final L2RichValue<?> value) throws L2Exception {
		return ValueHelper.longToHexString(value.asLong(), 4, null, "x'", "'") + " - (unknown)";
	}	
}
