/*
 * Defines a one-byte unsigned field template whose value set is an enum of all 256 byte values,
 * each paired with a text naming the state of eight flags. The constructor fixes the length to one
 * byte and the data type to unsigned binary. instantiate binds a new RichField to a parent
 * element. matchingEntity keeps only the low eight bits of a tested value before handing it to the
 * inherited lookup. getValueSet exposes the whole enum, and each constant's description doubles as
 * its printed form.
 */
package de.obvitix.lookup2.parsers.afp.line.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichDataType;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.LongValue;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.plugins.api.L2Exception;

/**
 * Template for a one-byte unsigned binary flags field named "LNDFlgs1". It covers bits 0-7, with
 * bit 0 as the most significant bit of the byte (0x80).
 */
public class LNDFlgs1Tpl extends RichFieldTpl {

	/**
	 * One constant for each possible byte value, 0 through 255 in ascending order. Each constant
	 * name is "B" followed by the eight bits of its value, most significant first, so B01010000
	 * carries 80 (0x50).
	 */
	public static enum Values implements L2RichValueEntity {

        /**
         * All flags clear.
         */
        B00000000 (ValueFactory.createValue(0), "x'00xx' - NO page end if skipping, NO page end if spacing, Use current inline, Use current baseline, Use standard font, NO text suppression, NOT reused, NO fixed data"),
        /**
         * Value 1 sets only the lowest bit (0x01). Compared with B00000000, only the last item of
         * the text changes, from NO fixed data to Fixed data. That ties the eighth listed flag to
         * the rightmost digit of the name.
         */
        B00000001 (ValueFactory.createValue(1), "x'01xx' - NO page end if skipping, NO page end if spacing, Use current inline, Use current baseline, Use standard font, NO text suppression, NOT reused, Fixed data"),
        /**
         * Value 2 (0x02) sets the second-lowest bit alone. The text differs from B00000000 only in
         * the seventh item, where NOT reused becomes Reused. Every later text is built from the
         * same eight items in the same order, one item per bit, highest bit first.
         */
        B00000010 (ValueFactory.createValue(2), "x'02xx' - NO page end if skipping, NO page end if spacing, Use current inline, Use current baseline, Use standard font, NO text suppression, Reused, NO fixed data"),
        /**
         * Value 3 is 0x02 plus 0x01, so both Reused and Fixed data appear. The decimal argument,
         * the binary name and the hex prefix of the text all describe the same byte. If any one of
         * them is edited, the other two must change with it.
         */
        B00000011 (ValueFactory.createValue(3), "x'03xx' - NO page end if skipping, NO page end if spacing, Use current inline, Use current baseline, Use standard font, NO text suppression, Reused, Fixed data"),
        /**
         * Value 4 (0x04) is the only flag switched on here, turning NO text suppression into Text
         * suppression, the sixth item of the text.
         */
        B00000100 (ValueFactory.createValue(4), "x'04xx' - NO page end if skipping, NO page end if spacing, Use current inline, Use current baseline, Use standard font, Text suppression, NOT reused, NO fixed data"),
        /**
         * Value 5 is 4 + 1 = 0x05, so the text shows Text suppression and Fixed data while Reused
         * stays off. Flags combine by plain addition because no two of them share a bit.
         */
        B00000101 (ValueFactory.createValue(5), "x'05xx' - NO page end if skipping, NO page end if spacing, Use current inline, Use current baseline, Use standard font, Text suppression, NOT reused, Fixed data"),
        /**
         * Value 6 = 0x06 = 4 + 2, so Text suppression and Reused are on and Fixed data is off.
         */
        B00000110 (ValueFactory.createValue(6), "x'06xx' - NO page end if skipping, NO page end if spacing, Use current inline, Use current baseline, Use standard font, Text suppression, Reused, NO fixed data"),
        /**
         * Value 7 is 0x04 + 0x02 + 0x01, with the three lowest flags all on. The next entry clears
         * them and sets 0x08 instead, just as binary counting carries into the next bit.
         */
        B00000111 (ValueFactory.createValue(7), "x'07xx' - NO page end if skipping, NO page end if spacing, Use current inline, Use current baseline, Use standard font, Text suppression, Reused, Fixed data"),
        /**
         * Value 8 (0x08) alone switches Use standard font to Use given font, the fifth item of the
         * text.
         */
        B00001000 (ValueFactory.createValue(8), "x'08xx' - NO page end if skipping, NO page end if spacing, Use current inline, Use current baseline, Use given font, NO text suppression, NOT reused, NO fixed data"),
        /**
         * Value 9 = 0x09 = 8 + 1: given font and fixed data. The prefix x'09' still uses only the
         * digits 0 to 9.
         */
        B00001001 (ValueFactory.createValue(9), "x'09xx' - NO page end if skipping, NO page end if spacing, Use current inline, Use current baseline, Use given font, NO text suppression, NOT reused, Fixed data"),
        /**
         * From value 10 on, the hex prefix uses the uppercase letters A to F (here x'0A'), while
         * the factory argument stays decimal. 10 is 8 + 2, so Use given font and Reused are on.
         */
        B00001010 (ValueFactory.createValue(10), "x'0Axx' - NO page end if skipping, NO page end if spacing, Use current inline, Use current baseline, Use given font, NO text suppression, Reused, NO fixed data"),
        /**
         * Value 11 = 0x0B = 8 + 2 + 1: Use given font, Reused and Fixed data, with text
         * suppression off.
         */
        B00001011 (ValueFactory.createValue(11), "x'0Bxx' - NO page end if skipping, NO page end if spacing, Use current inline, Use current baseline, Use given font, NO text suppression, Reused, Fixed data"),
        /**
         * Value 12 is 0x0C = 8 + 4: given font and text suppression together, with the two lowest
         * flags off.
         */
        B00001100 (ValueFactory.createValue(12), "x'0Cxx' - NO page end if skipping, NO page end if spacing, Use current inline, Use current baseline, Use given font, Text suppression, NOT reused, NO fixed data"),
        /**
         * Worked check: 13 = 8 + 4 + 1 = 0x0D = 00001101. The text therefore reads Use given font,
         * Text suppression, NOT reused and Fixed data, and the four leading flags keep their off
         * wording.
         */
        B00001101 (ValueFactory.createValue(13), "x'0Dxx' - NO page end if skipping, NO page end if spacing, Use current inline, Use current baseline, Use given font, Text suppression, NOT reused, Fixed data"),
        /**
         * Value 14 = 0x0E differs from 15 only by the missing 0x01 bit, which is why its text ends
         * in NO fixed data.
         */
        B00001110 (ValueFactory.createValue(14), "x'0Exx' - NO page end if skipping, NO page end if spacing, Use current inline, Use current baseline, Use given font, Text suppression, Reused, NO fixed data"),
        /**
         * Last entry with the upper nibble 0. Only the low four bits (font, suppression, reuse and
         * fixed data) vary from B00000000 up to here.
         */
        B00001111 (ValueFactory.createValue(15), "x'0Fxx' - NO page end if skipping, NO page end if spacing, Use current inline, Use current baseline, Use given font, Text suppression, Reused, Fixed data"),
        /**
         * From here on, each block of sixteen entries shares one upper nibble, and the low nibble
         * counts 0 through F inside each block.
         */
        B00010000 (ValueFactory.createValue(16), "x'10xx' - NO page end if skipping, NO page end if spacing, Use current inline, Set new baseline, Use standard font, NO text suppression, NOT reused, NO fixed data"),
        /**
         * Value 17 = 0x11 = 16 + 1: Set new baseline comes from 0x10 and Fixed data from 0x01.
         * Every other item keeps its off wording.
         */
        B00010001 (ValueFactory.createValue(17), "x'11xx' - NO page end if skipping, NO page end if spacing, Use current inline, Set new baseline, Use standard font, NO text suppression, NOT reused, Fixed data"),
        /**
         * Value 18 = 0x12 = 16 + 2: Set new baseline and Reused on, the rest off.
         */
        B00010010 (ValueFactory.createValue(18), "x'12xx' - NO page end if skipping, NO page end if spacing, Use current inline, Set new baseline, Use standard font, NO text suppression, Reused, NO fixed data"),
        B00010011 (ValueFactory.createValue(19), "x'13xx' - NO page end if skipping, NO page end if spacing, Use current inline, Set new baseline, Use standard font, NO text suppression, Reused, Fixed data"),
        /**
         * Value 20 = 0x14 = 16 + 4 pairs Set new baseline with Text suppression.
         */
        B00010100 (ValueFactory.createValue(20), "x'14xx' - NO page end if skipping, NO page end if spacing, Use current inline, Set new baseline, Use standard font, Text suppression, NOT reused, NO fixed data"),
        B00010101 (ValueFactory.createValue(21), "x'15xx' - NO page end if skipping, NO page end if spacing, Use current inline, Set new baseline, Use standard font, Text suppression, NOT reused, Fixed data"),
        /**
         * Value 22 = 0x16 = 16 + 4 + 2: new baseline, Text suppression and Reused, with standard
         * font and no fixed data.
         */
        B00010110 (ValueFactory.createValue(22), "x'16xx' - NO page end if skipping, NO page end if spacing, Use current inline, Set new baseline, Use standard font, Text suppression, Reused, NO fixed data"),
        B00010111 (ValueFactory.createValue(23), "x'17xx' - NO page end if skipping, NO page end if spacing, Use current inline, Set new baseline, Use standard font, Text suppression, Reused, Fixed data"),
        /**
         * Value 24 = 0x18 = 16 + 8 sets the baseline and font bits, giving Set new baseline and
         * Use given font.
         */
        B00011000 (ValueFactory.createValue(24), "x'18xx' - NO page end if skipping, NO page end if spacing, Use current inline, Set new baseline, Use given font, NO text suppression, NOT reused, NO fixed data"),
        B00011001 (ValueFactory.createValue(25), "x'19xx' - NO page end if skipping, NO page end if spacing, Use current inline, Set new baseline, Use given font, NO text suppression, NOT reused, Fixed data"),
        B00011010 (ValueFactory.createValue(26), "x'1Axx' - NO page end if skipping, NO page end if spacing, Use current inline, Set new baseline, Use given font, NO text suppression, Reused, NO fixed data"),
        B00011011 (ValueFactory.createValue(27), "x'1Bxx' - NO page end if skipping, NO page end if spacing, Use current inline, Set new baseline, Use given font, NO text suppression, Reused, Fixed data"),
        /**
         * Value 28 = 0x1C = 16 + 8 + 4: new baseline, given font and Text suppression, with the
         * two lowest flags off.
         */
        B00011100 (ValueFactory.createValue(28), "x'1Cxx' - NO page end if skipping, NO page end if spacing, Use current inline, Set new baseline, Use given font, Text suppression, NOT reused, NO fixed data"),
        B00011101 (ValueFactory.createValue(29), "x'1Dxx' - NO page end if skipping, NO page end if spacing, Use current inline, Set new baseline, Use given font, Text suppression, NOT reused, Fixed data"),
        B00011110 (ValueFactory.createValue(30), "x'1Exx' - NO page end if skipping, NO page end if spacing, Use current inline, Set new baseline, Use given font, Text suppression, Reused, NO fixed data"),
        /**
         * Value 31 = 0x1F closes the second block of sixteen. The five lowest bits are on, while
         * Use current inline and both NO page end items remain.
         */
        B00011111 (ValueFactory.createValue(31), "x'1Fxx' - NO page end if skipping, NO page end if spacing, Use current inline, Set new baseline, Use given font, Text suppression, Reused, Fixed data"),
        /**
         * Value 32 (0x20) is the first entry with Set new inline, which replaces Use current
         * inline as the third item of the text.
         */
        B00100000 (ValueFactory.createValue(32), "x'20xx' - NO page end if skipping, NO page end if spacing, Set new inline, Use current baseline, Use standard font, NO text suppression, NOT reused, NO fixed data"),
        B00100001 (ValueFactory.createValue(33), "x'21xx' - NO page end if skipping, NO page end if spacing, Set new inline, Use current baseline, Use standard font, NO text suppression, NOT reused, Fixed data"),
        B00100010 (ValueFactory.createValue(34), "x'22xx' - NO page end if skipping, NO page end if spacing, Set new inline, Use current baseline, Use standard font, NO text suppression, Reused, NO fixed data"),
        B00100011 (ValueFactory.createValue(35), "x'23xx' - NO page end if skipping, NO page end if spacing, Set new inline, Use current baseline, Use standard font, NO text suppression, Reused, Fixed data"),
        /**
         * Value 36 = 0x24 = 32 + 4 pairs Set new inline with Text suppression.
         */
        B00100100 (ValueFactory.createValue(36), "x'24xx' - NO page end if skipping, NO page end if spacing, Set new inline, Use current baseline, Use standard font, Text suppression, NOT reused, NO fixed data"),
        B00100101 (ValueFactory.createValue(37), "x'25xx' - NO page end if skipping, NO page end if spacing, Set new inline, Use current baseline, Use standard font, Text suppression, NOT reused, Fixed data"),
        B00100110 (ValueFactory.createValue(38), "x'26xx' - NO page end if skipping, NO page end if spacing, Set new inline, Use current baseline, Use standard font, Text suppression, Reused, NO fixed data"),
        B00100111 (ValueFactory.createValue(39), "x'27xx' - NO page end if skipping, NO page end if spacing, Set new inline, Use current baseline, Use standard font, Text suppression, Reused, Fixed data"),
        /**
         * Value 40 = 0x28 = 32 + 8 combines Set new inline with Use given font.
         */
        B00101000 (ValueFactory.createValue(40), "x'28xx' - NO page end if skipping, NO page end if spacing, Set new inline, Use current baseline, Use given font, NO text suppression, NOT reused, NO fixed data"),
        B00101001 (ValueFactory.createValue(41), "x'29xx' - NO page end if skipping, NO page end if spacing, Set new inline, Use current baseline, Use given font, NO text suppression, NOT reused, Fixed data"),
        B00101010 (ValueFactory.createValue(42), "x'2Axx' - NO page end if skipping, NO page end if spacing, Set new inline, Use current baseline, Use given font, NO text suppression, Reused, NO fixed data"),
        B00101011 (ValueFactory.createValue(43), "x'2Bxx' - NO page end if skipping, NO page end if spacing, Set new inline, Use current baseline, Use given font, NO text suppression, Reused, Fixed data"),
        /**
         * Value 44 = 0x2C = 32 + 8 + 4: new inline, given font and Text suppression, with the
         * current baseline kept.
         */
        B00101100 (ValueFactory.createValue(44), "x'2Cxx' - NO page end if skipping, NO page end if spacing, Set new inline, Use current baseline, Use given font, Text suppression, NOT reused, NO fixed data"),
        B00101101 (ValueFactory.createValue(45), "x'2Dxx' - NO page end if skipping, NO page end if spacing, Set new inline, Use current baseline, Use given font, Text suppression, NOT reused, Fixed data"),
        B00101110 (ValueFactory.createValue(46), "x'2Exx' - NO page end if skipping, NO page end if spacing, Set new inline, Use current baseline, Use given font, Text suppression, Reused, NO fixed data"),
        /**
         * Value 47 = 0x2F = 32 + 15 has new inline with all four low flags on. Adding one for 48
         * carries into the baseline bit and clears the low nibble.
         */
        B00101111 (ValueFactory.createValue(47), "x'2Fxx' - NO page end if skipping, NO page end if spacing, Set new inline, Use current baseline, Use given font, Text suppression, Reused, Fixed data"),
        /**
         * Value 48 = 0x30 = 32 + 16 sets both position flags, so the text has Set new inline and
         * Set new baseline together.
         */
        B00110000 (ValueFactory.createValue(48), "x'30xx' - NO page end if skipping, NO page end if spacing, Set new inline, Set new baseline, Use standard font, NO text suppression, NOT reused, NO fixed data"),
        B00110001 (ValueFactory.createValue(49), "x'31xx' - NO page end if skipping, NO page end if spacing, Set new inline, Set new baseline, Use standard font, NO text suppression, NOT reused, Fixed data"),
        B00110010 (ValueFactory.createValue(50), "x'32xx' - NO page end if skipping, NO page end if spacing, Set new inline, Set new baseline, Use standard font, NO text suppression, Reused, NO fixed data"),
        B00110011 (ValueFactory.createValue(51), "x'33xx' - NO page end if skipping, NO page end if spacing, Set new inline, Set new baseline, Use standard font, NO text suppression, Reused, Fixed data"),
        B00110100 (ValueFactory.createValue(52), "x'34xx' - NO page end if skipping, NO page end if spacing, Set new inline, Set new baseline, Use standard font, Text suppression, NOT reused, NO fixed data"),
        /**
         * Value 53 = 0x35 = 32 + 16 + 4 + 1: both position flags plus Text suppression and Fixed
         * data.
         */
        B00110101 (ValueFactory.createValue(53), "x'35xx' - NO page end if skipping, NO page end if spacing, Set new inline, Set new baseline, Use standard font, Text suppression, NOT reused, Fixed data"),
        B00110110 (ValueFactory.createValue(54), "x'36xx' - NO page end if skipping, NO page end if spacing, Set new inline, Set new baseline, Use standard font, Text suppression, Reused, NO fixed data"),
        B00110111 (ValueFactory.createValue(55), "x'37xx' - NO page end if skipping, NO page end if spacing, Set new inline, Set new baseline, Use standard font, Text suppression, Reused, Fixed data"),
        B00111000 (ValueFactory.createValue(56), "x'38xx' - NO page end if skipping, NO page end if spacing, Set new inline, Set new baseline, Use given font, NO text suppression, NOT reused, NO fixed data"),
        B00111001 (ValueFactory.createValue(57), "x'39xx' - NO page end if skipping, NO page end if spacing, Set new inline, Set new baseline, Use given font, NO text suppression, NOT reused, Fixed data"),
        /**
         * Worked check: 58 = 32 + 16 + 8 + 2 = 0x3A = 00111010. That gives Set new inline, Set new
         * baseline, Use given font and Reused, with text suppression and fixed data off.
         */
        B00111010 (ValueFactory.createValue(58), "x'3Axx' - NO page end if skipping, NO page end if spacing, Set new inline, Set new baseline, Use given font, NO text suppression, Reused, NO fixed data"),
        B00111011 (ValueFactory.createValue(59), "x'3Bxx' - NO page end if skipping, NO page end if spacing, Set new inline, Set new baseline, Use given font, NO text suppression, Reused, Fixed data"),
        B00111100 (ValueFactory.createValue(60), "x'3Cxx' - NO page end if skipping, NO page end if spacing, Set new inline, Set new baseline, Use given font, Text suppression, NOT reused, NO fixed data"),
        B00111101 (ValueFactory.createValue(61), "x'3Dxx' - NO page end if skipping, NO page end if spacing, Set new inline, Set new baseline, Use given font, Text suppression, NOT reused, Fixed data"),
        B00111110 (ValueFactory.createValue(62), "x'3Exx' - NO page end if skipping, NO page end if spacing, Set new inline, Set new baseline, Use given font, Text suppression, Reused, NO fixed data"),
        /**
         * Value 63 = 0x3F is the largest value with both page end bits clear. The next entry
         * starts the range where 0x40 is set.
         */
        B00111111 (ValueFactory.createValue(63), "x'3Fxx' - NO page end if skipping, NO page end if spacing, Set new inline, Set new baseline, Use given font, Text suppression, Reused, Fixed data"),
        /**
         * Value 64 (0x40) is the only flag set, so the second item switches to Page end if
         * spacing. Entries 64 to 127 all carry it, entries 128 to 191 all lack it, and 192 to 255
         * carry it again.
         */
        B01000000 (ValueFactory.createValue(64), "x'40xx' - NO page end if skipping, Page end if spacing, Use current inline, Use current baseline, Use standard font, NO text suppression, NOT reused, NO fixed data"),
        B01000001 (ValueFactory.createValue(65), "x'41xx' - NO page end if skipping, Page end if spacing, Use current inline, Use current baseline, Use standard font, NO text suppression, NOT reused, Fixed data"),
        B01000010 (ValueFactory.createValue(66), "x'42xx' - NO page end if skipping, Page end if spacing, Use current inline, Use current baseline, Use standard font, NO text suppression, Reused, NO fixed data"),
        B01000011 (ValueFactory.createValue(67), "x'43xx' - NO page end if skipping, Page end if spacing, Use current inline, Use current baseline, Use standard font, NO text suppression, Reused, Fixed data"),
        /**
         * Value 68 = 0x44 = 64 + 4 pairs Page end if spacing with Text suppression.
         */
        B01000100 (ValueFactory.createValue(68), "x'44xx' - NO page end if skipping, Page end if spacing, Use current inline, Use current baseline, Use standard font, Text suppression, NOT reused, NO fixed data"),
        B01000101 (ValueFactory.createValue(69), "x'45xx' - NO page end if skipping, Page end if spacing, Use current inline, Use current baseline, Use standard font, Text suppression, NOT reused, Fixed data"),
        B01000110 (ValueFactory.createValue(70), "x'46xx' - NO page end if skipping, Page end if spacing, Use current inline, Use current baseline, Use standard font, Text suppression, Reused, NO fixed data"),
        B01000111 (ValueFactory.createValue(71), "x'47xx' - NO page end if skipping, Page end if spacing, Use current inline, Use current baseline, Use standard font, Text suppression, Reused, Fixed data"),
        /**
         * Value 72 = 0x48 = 64 + 8: page end if spacing plus Use given font.
         */
        B01001000 (ValueFactory.createValue(72), "x'48xx' - NO page end if skipping, Page end if spacing, Use current inline, Use current baseline, Use given font, NO text suppression, NOT reused, NO fixed data"),
        B01001001 (ValueFactory.createValue(73), "x'49xx' - NO page end if skipping, Page end if spacing, Use current inline, Use current baseline, Use given font, NO text suppression, NOT reused, Fixed data"),
        B01001010 (ValueFactory.createValue(74), "x'4Axx' - NO page end if skipping, Page end if spacing, Use current inline, Use current baseline, Use given font, NO text suppression, Reused, NO fixed data"),
        B01001011 (ValueFactory.createValue(75), "x'4Bxx' - NO page end if skipping, Page end if spacing, Use current inline, Use current baseline, Use given font, NO text suppression, Reused, Fixed data"),
        /**
         * Value 76 = 0x4C = 64 + 8 + 4: page end if spacing, given font and Text suppression.
         */
        B01001100 (ValueFactory.createValue(76), "x'4Cxx' - NO page end if skipping, Page end if spacing, Use current inline, Use current baseline, Use given font, Text suppression, NOT reused, NO fixed data"),
        B01001101 (ValueFactory.createValue(77), "x'4Dxx' - NO page end if skipping, Page end if spacing, Use current inline, Use current baseline, Use given font, Text suppression, NOT reused, Fixed data"),
        B01001110 (ValueFactory.createValue(78), "x'4Exx' - NO page end if skipping, Page end if spacing, Use current inline, Use current baseline, Use given font, Text suppression, Reused, NO fixed data"),
        B01001111 (ValueFactory.createValue(79), "x'4Fxx' - NO page end if skipping, Page end if spacing, Use current inline, Use current baseline, Use given font, Text suppression, Reused, Fixed data"),
        /**
         * Value 80 = 0x50 = 64 + 16, so the text pairs Page end if spacing with Set new baseline.
         */
        B01010000 (ValueFactory.createValue(80), "x'50xx' - NO page end if skipping, Page end if spacing, Use current inline, Set new baseline, Use standard font, NO text suppression, NOT reused, NO fixed data"),
        B01010001 (ValueFactory.createValue(81), "x'51xx' - NO page end if skipping, Page end if spacing, Use current inline, Set new baseline, Use standard font, NO text suppression, NOT reused, Fixed data"),
        B01010010 (ValueFactory.createValue(82), "x'52xx' - NO page end if skipping, Page end if spacing, Use current inline, Set new baseline, Use standard font, NO text suppression, Reused, NO fixed data"),
        B01010011 (ValueFactory.createValue(83), "x'53xx' - NO page end if skipping, Page end if spacing, Use current inline, Set new baseline, Use standard font, NO text suppression, Reused, Fixed data"),
        B01010100 (ValueFactory.createValue(84), "x'54xx' - NO page end if skipping, Page end if spacing, Use current inline, Set new baseline, Use standard font, Text suppression, NOT reused, NO fixed data"),
        /**
         * Value 85 = 0x55 has every other bit set (01010101), which shows up as alternating items.
         * Page end if spacing, Set new baseline, Text suppression and Fixed data are on, and the
         * other four are off.
         */
        B01010101 (ValueFactory.createValue(85), "x'55xx' - NO page end if skipping, Page end if spacing, Use current inline, Set new baseline, Use standard font, Text suppression, NOT reused, Fixed data"),
        B01010110 (ValueFactory.createValue(86), "x'56xx' - NO page end if skipping, Page end if spacing, Use current inline, Set new baseline, Use standard font, Text suppression, Reused, NO fixed data"),
        B01010111 (ValueFactory.createValue(87), "x'57xx' - NO page end if skipping, Page end if spacing, Use current inline, Set new baseline, Use standard font, Text suppression, Reused, Fixed data"),
        B01011000 (ValueFactory.createValue(88), "x'58xx' - NO page end if skipping, Page end if spacing, Use current inline, Set new baseline, Use given font, NO text suppression, NOT reused, NO fixed data"),
        B01011001 (ValueFactory.createValue(89), "x'59xx' - NO page end if skipping, Page end if spacing, Use current inline, Set new baseline, Use given font, NO text suppression, NOT reused, Fixed data"),
        B01011010 (ValueFactory.createValue(90), "x'5Axx' - NO page end if skipping, Page end if spacing, Use current inline, Set new baseline, Use given font, NO text suppression, Reused, NO fixed data"),
        /**
         * Value 91 = 0x5B = 64 + 16 + 8 + 2 + 1 is the hex example used in matchingEntity. Masking
         * 0x5B with 0xFF leaves 91, the number held here. The text lists spacing, baseline, font,
         * reuse and fixed data as on.
         */
        B01011011 (ValueFactory.createValue(91), "x'5Bxx' - NO page end if skipping, Page end if spacing, Use current inline, Set new baseline, Use given font, NO text suppression, Reused, Fixed data"),
        B01011100 (ValueFactory.createValue(92), "x'5Cxx' - NO page end if skipping, Page end if spacing, Use current inline, Set new baseline, Use given font, Text suppression, NOT reused, NO fixed data"),
        B01011101 (ValueFactory.createValue(93), "x'5Dxx' - NO page end if skipping, Page end if spacing, Use current inline, Set new baseline, Use given font, Text suppression, NOT reused, Fixed data"),
        B01011110 (ValueFactory.createValue(94), "x'5Exx' - NO page end if skipping, Page end if spacing, Use current inline, Set new baseline, Use given font, Text suppression, Reused, NO fixed data"),
        B01011111 (ValueFactory.createValue(95), "x'5Fxx' - NO page end if skipping, Page end if spacing, Use current inline, Set new baseline, Use given font, Text suppression, Reused, Fixed data"),
        /**
         * Value 96 = 0x60 = 64 + 32 combines Page end if spacing with Set new inline.
         */
        B01100000 (ValueFactory.createValue(96), "x'60xx' - NO page end if skipping, Page end if spacing, Set new inline, Use current baseline, Use standard font, NO text suppression, NOT reused, NO fixed data"),
        B01100001 (ValueFactory.createValue(97), "x'61xx' - NO page end if skipping, Page end if spacing, Set new inline, Use current baseline, Use standard font, NO text suppression, NOT reused, Fixed data"),
        B01100010 (ValueFactory.createValue(98), "x'62xx' - NO page end if skipping, Page end if spacing, Set new inline, Use current baseline, Use standard font, NO text suppression, Reused, NO fixed data"),
        /**
         * Decimal 99 is hex 63: the factory argument is decimal while the text prefix is hex. 99 =
         * 64 + 32 + 2 + 1, so spacing, new inline, Reused and Fixed data are on.
         */
        B01100011 (ValueFactory.createValue(99), "x'63xx' - NO page end if skipping, Page end if spacing, Set new inline, Use current baseline, Use standard font, NO text suppression, Reused, Fixed data"),
        /**
         * Value 100 = 0x64 = 64 + 32 + 4 is the first three-digit decimal argument, yet the hex
         * prefix stays two digits throughout. The constant's ordinal equals its value here and in
         * every entry, so inserting or reordering constants would break that match.
         */
        B01100100 (ValueFactory.createValue(100), "x'64xx' - NO page end if skipping, Page end if spacing, Set new inline, Use current baseline, Use standard font, Text suppression, NOT reused, NO fixed data"),
        B01100101 (ValueFactory.createValue(101), "x'65xx' - NO page end if skipping, Page end if spacing, Set new inline, Use current baseline, Use standard font, Text suppression, NOT reused, Fixed data"),
        B01100110 (ValueFactory.createValue(102), "x'66xx' - NO page end if skipping, Page end if spacing, Set new inline, Use current baseline, Use standard font, Text suppression, Reused, NO fixed data"),
        B01100111 (ValueFactory.createValue(103), "x'67xx' - NO page end if skipping, Page end if spacing, Set new inline, Use current baseline, Use standard font, Text suppression, Reused, Fixed data"),
        /**
         * Value 104 = 0x68 = 64 + 32 + 8: page end if spacing, new inline and given font.
         */
        B01101000 (ValueFactory.createValue(104), "x'68xx' - NO page end if skipping, Page end if spacing, Set new inline, Use current baseline, Use given font, NO text suppression, NOT reused, NO fixed data"),
        B01101001 (ValueFactory.createValue(105), "x'69xx' - NO page end if skipping, Page end if spacing, Set new inline, Use current baseline, Use given font, NO text suppression, NOT reused, Fixed data"),
        B01101010 (ValueFactory.createValue(106), "x'6Axx' - NO page end if skipping, Page end if spacing, Set new inline, Use current baseline, Use given font, NO text suppression, Reused, NO fixed data"),
        B01101011 (ValueFactory.createValue(107), "x'6Bxx' - NO page end if skipping, Page end if spacing, Set new inline, Use current baseline, Use given font, NO text suppression, Reused, Fixed data"),
        /**
         * Value 108 = 0x6C = 64 + 32 + 8 + 4 adds Text suppression to the flags of 104.
         */
        B01101100 (ValueFactory.createValue(108), "x'6Cxx' - NO page end if skipping, Page end if spacing, Set new inline, Use current baseline, Use given font, Text suppression, NOT reused, NO fixed data"),
        B01101101 (ValueFactory.createValue(109), "x'6Dxx' - NO page end if skipping, Page end if spacing, Set new inline, Use current baseline, Use given font, Text suppression, NOT reused, Fixed data"),
        B01101110 (ValueFactory.createValue(110), "x'6Exx' - NO page end if skipping, Page end if spacing, Set new inline, Use current baseline, Use given font, Text suppression, Reused, NO fixed data"),
        B01101111 (ValueFactory.createValue(111), "x'6Fxx' - NO page end if skipping, Page end if spacing, Set new inline, Use current baseline, Use given font, Text suppression, Reused, Fixed data"),
        /**
         * Value 112 = 0x70 = 64 + 32 + 16 sets spacing and both position flags, with all four low
         * flags off.
         */
        B01110000 (ValueFactory.createValue(112), "x'70xx' - NO page end if skipping, Page end if spacing, Set new inline, Set new baseline, Use standard font, NO text suppression, NOT reused, NO fixed data"),
        B01110001 (ValueFactory.createValue(113), "x'71xx' - NO page end if skipping, Page end if spacing, Set new inline, Set new baseline, Use standard font, NO text suppression, NOT reused, Fixed data"),
        B01110010 (ValueFactory.createValue(114), "x'72xx' - NO page end if skipping, Page end if spacing, Set new inline, Set new baseline, Use standard font, NO text suppression, Reused, NO fixed data"),
        B01110011 (ValueFactory.createValue(115), "x'73xx' - NO page end if skipping, Page end if spacing, Set new inline, Set new baseline, Use standard font, NO text suppression, Reused, Fixed data"),
        B01110100 (ValueFactory.createValue(116), "x'74xx' - NO page end if skipping, Page end if spacing, Set new inline, Set new baseline, Use standard font, Text suppression, NOT reused, NO fixed data"),
        B01110101 (ValueFactory.createValue(117), "x'75xx' - NO page end if skipping, Page end if spacing, Set new inline, Set new baseline, Use standard font, Text suppression, NOT reused, Fixed data"),
        /**
         * Worked check: 118 = 64 + 32 + 16 + 4 + 2 = 0x76. The text shows spacing, new inline, new
         * baseline, Text suppression and Reused, with standard font and NO fixed data.
         */
        B01110110 (ValueFactory.createValue(118), "x'76xx' - NO page end if skipping, Page end if spacing, Set new inline, Set new baseline, Use standard font, Text suppression, Reused, NO fixed data"),
        B01110111 (ValueFactory.createValue(119), "x'77xx' - NO page end if skipping, Page end if spacing, Set new inline, Set new baseline, Use standard font, Text suppression, Reused, Fixed data"),
        B01111000 (ValueFactory.createValue(120), "x'78xx' - NO page end if skipping, Page end if spacing, Set new inline, Set new baseline, Use given font, NO text suppression, NOT reused, NO fixed data"),
        B01111001 (ValueFactory.createValue(121), "x'79xx' - NO page end if skipping, Page end if spacing, Set new inline, Set new baseline, Use given font, NO text suppression, NOT reused, Fixed data"),
        B01111010 (ValueFactory.createValue(122), "x'7Axx' - NO page end if skipping, Page end if spacing, Set new inline, Set new baseline, Use given font, NO text suppression, Reused, NO fixed data"),
        /**
         * Value 123 = 0x7B = 64 + 32 + 16 + 8 + 2 + 1 has every flag except page end if skipping
         * and text suppression.
         */
        B01111011 (ValueFactory.createValue(123), "x'7Bxx' - NO page end if skipping, Page end if spacing, Set new inline, Set new baseline, Use given font, NO text suppression, Reused, Fixed data"),
        B01111100 (ValueFactory.createValue(124), "x'7Cxx' - NO page end if skipping, Page end if spacing, Set new inline, Set new baseline, Use given font, Text suppression, NOT reused, NO fixed data"),
        B01111101 (ValueFactory.createValue(125), "x'7Dxx' - NO page end if skipping, Page end if spacing, Set new inline, Set new baseline, Use given font, Text suppression, NOT reused, Fixed data"),
        B01111110 (ValueFactory.createValue(126), "x'7Exx' - NO page end if skipping, Page end if spacing, Set new inline, Set new baseline, Use given font, Text suppression, Reused, NO fixed data"),
        /**
         * Value 127 = 0x7F has every bit set except 0x80, so every item but the first is in its on
         * wording. It is also the largest value a signed Java byte can hold.
         */
        B01111111 (ValueFactory.createValue(127), "x'7Fxx' - NO page end if skipping, Page end if spacing, Set new inline, Set new baseline, Use given font, Text suppression, Reused, Fixed data"),
        /**
         * First entry with the most significant bit (0x80, page end if skipping) set. All entries
         * from here to the end carry it.
         */
        B10000000 (ValueFactory.createValue(128), "x'80xx' - Page end if skipping, NO page end if spacing, Use current inline, Use current baseline, Use standard font, NO text suppression, NOT reused, NO fixed data"),
        /**
         * Value 129 = 0x81 = 128 + 1. A long holding this byte sign-extended would be -127, and
         * -127 & 0xFF is 129, so the mask in matchingEntity turns that negative number into this
         * constant's value.
         */
        B10000001 (ValueFactory.createValue(129), "x'81xx' - Page end if skipping, NO page end if spacing, Use current inline, Use current baseline, Use standard font, NO text suppression, NOT reused, Fixed data"),
        B10000010 (ValueFactory.createValue(130), "x'82xx' - Page end if skipping, NO page end if spacing, Use current inline, Use current baseline, Use standard font, NO text suppression, Reused, NO fixed data"),
        B10000011 (ValueFactory.createValue(131), "x'83xx' - Page end if skipping, NO page end if spacing, Use current inline, Use current baseline, Use standard font, NO text suppression, Reused, Fixed data"),
        /**
         * Value 132 = 0x84 = 128 + 4 pairs Page end if skipping with Text suppression.
         */
        B10000100 (ValueFactory.createValue(132), "x'84xx' - Page end if skipping, NO page end if spacing, Use current inline, Use current baseline, Use standard font, Text suppression, NOT reused, NO fixed data"),
        B10000101 (ValueFactory.createValue(133), "x'85xx' - Page end if skipping, NO page end if spacing, Use current inline, Use current baseline, Use standard font, Text suppression, NOT reused, Fixed data"),
        B10000110 (ValueFactory.createValue(134), "x'86xx' - Page end if skipping, NO page end if spacing, Use current inline, Use current baseline, Use standard font, Text suppression, Reused, NO fixed data"),
        B10000111 (ValueFactory.createValue(135), "x'87xx' - Page end if skipping, NO page end if spacing, Use current inline, Use current baseline, Use standard font, Text suppression, Reused, Fixed data"),
        /**
         * Value 136 = 0x88 = 128 + 8: page end if skipping with Use given font.
         */
        B10001000 (ValueFactory.createValue(136), "x'88xx' - Page end if skipping, NO page end if spacing, Use current inline, Use current baseline, Use given font, NO text suppression, NOT reused, NO fixed data"),
        B10001001 (ValueFactory.createValue(137), "x'89xx' - Page end if skipping, NO page end if spacing, Use current inline, Use current baseline, Use given font, NO text suppression, NOT reused, Fixed data"),
        B10001010 (ValueFactory.createValue(138), "x'8Axx' - Page end if skipping, NO page end if spacing, Use current inline, Use current baseline, Use given font, NO text suppression, Reused, NO fixed data"),
        B10001011 (ValueFactory.createValue(139), "x'8Bxx' - Page end if skipping, NO page end if spacing, Use current inline, Use current baseline, Use given font, NO text suppression, Reused, Fixed data"),
        /**
         * Value 140 = 0x8C = 128 + 8 + 4: skipping, given font and Text suppression.
         */
        B10001100 (ValueFactory.createValue(140), "x'8Cxx' - Page end if skipping, NO page end if spacing, Use current inline, Use current baseline, Use given font, Text suppression, NOT reused, NO fixed data"),
        B10001101 (ValueFactory.createValue(141), "x'8Dxx' - Page end if skipping, NO page end if spacing, Use current inline, Use current baseline, Use given font, Text suppression, NOT reused, Fixed data"),
        B10001110 (ValueFactory.createValue(142), "x'8Exx' - Page end if skipping, NO page end if spacing, Use current inline, Use current baseline, Use given font, Text suppression, Reused, NO fixed data"),
        B10001111 (ValueFactory.createValue(143), "x'8Fxx' - Page end if skipping, NO page end if spacing, Use current inline, Use current baseline, Use given font, Text suppression, Reused, Fixed data"),
        /**
         * Value 144 = 0x90 = 128 + 16 combines Page end if skipping with Set new baseline.
         */
        B10010000 (ValueFactory.createValue(144), "x'90xx' - Page end if skipping, NO page end if spacing, Use current inline, Set new baseline, Use standard font, NO text suppression, NOT reused, NO fixed data"),
        B10010001 (ValueFactory.createValue(145), "x'91xx' - Page end if skipping, NO page end if spacing, Use current inline, Set new baseline, Use standard font, NO text suppression, NOT reused, Fixed data"),
        B10010010 (ValueFactory.createValue(146), "x'92xx' - Page end if skipping, NO page end if spacing, Use current inline, Set new baseline, Use standard font, NO text suppression, Reused, NO fixed data"),
        B10010011 (ValueFactory.createValue(147), "x'93xx' - Page end if skipping, NO page end if spacing, Use current inline, Set new baseline, Use standard font, NO text suppression, Reused, Fixed data"),
        /**
         * Value 148 = 0x94 = 128 + 16 + 4: skipping, new baseline and Text suppression.
         */
        B10010100 (ValueFactory.createValue(148), "x'94xx' - Page end if skipping, NO page end if spacing, Use current inline, Set new baseline, Use standard font, Text suppression, NOT reused, NO fixed data"),
        B10010101 (ValueFactory.createValue(149), "x'95xx' - Page end if skipping, NO page end if spacing, Use current inline, Set new baseline, Use standard font, Text suppression, NOT reused, Fixed data"),
        B10010110 (ValueFactory.createValue(150), "x'96xx' - Page end if skipping, NO page end if spacing, Use current inline, Set new baseline, Use standard font, Text suppression, Reused, NO fixed data"),
        B10010111 (ValueFactory.createValue(151), "x'97xx' - Page end if skipping, NO page end if spacing, Use current inline, Set new baseline, Use standard font, Text suppression, Reused, Fixed data"),
        B10011000 (ValueFactory.createValue(152), "x'98xx' - Page end if skipping, NO page end if spacing, Use current inline, Set new baseline, Use given font, NO text suppression, NOT reused, NO fixed data"),
        /**
         * Value 153 = 0x99 = 10011001: page end if skipping, new baseline, given font and fixed
         * data. The hex prefix 99 must not be read as decimal 99.
         */
        B10011001 (ValueFactory.createValue(153), "x'99xx' - Page end if skipping, NO page end if spacing, Use current inline, Set new baseline, Use given font, NO text suppression, NOT reused, Fixed data"),
        B10011010 (ValueFactory.createValue(154), "x'9Axx' - Page end if skipping, NO page end if spacing, Use current inline, Set new baseline, Use given font, NO text suppression, Reused, NO fixed data"),
        B10011011 (ValueFactory.createValue(155), "x'9Bxx' - Page end if skipping, NO page end if spacing, Use current inline, Set new baseline, Use given font, NO text suppression, Reused, Fixed data"),
        B10011100 (ValueFactory.createValue(156), "x'9Cxx' - Page end if skipping, NO page end if spacing, Use current inline, Set new baseline, Use given font, Text suppression, NOT reused, NO fixed data"),
        B10011101 (ValueFactory.createValue(157), "x'9Dxx' - Page end if skipping, NO page end if spacing, Use current inline, Set new baseline, Use given font, Text suppression, NOT reused, Fixed data"),
        B10011110 (ValueFactory.createValue(158), "x'9Exx' - Page end if skipping, NO page end if spacing, Use current inline, Set new baseline, Use given font, Text suppression, Reused, NO fixed data"),
        B10011111 (ValueFactory.createValue(159), "x'9Fxx' - Page end if skipping, NO page end if spacing, Use current inline, Set new baseline, Use given font, Text suppression, Reused, Fixed data"),
        /**
         * Value 160 = 0xA0 = 128 + 32: skipping and new inline. From here, hex letters also appear
         * in the first digit of the prefix.
         */
        B10100000 (ValueFactory.createValue(160), "x'A0xx' - Page end if skipping, NO page end if spacing, Set new inline, Use current baseline, Use standard font, NO text suppression, NOT reused, NO fixed data"),
        B10100001 (ValueFactory.createValue(161), "x'A1xx' - Page end if skipping, NO page end if spacing, Set new inline, Use current baseline, Use standard font, NO text suppression, NOT reused, Fixed data"),
        B10100010 (ValueFactory.createValue(162), "x'A2xx' - Page end if skipping, NO page end if spacing, Set new inline, Use current baseline, Use standard font, NO text suppression, Reused, NO fixed data"),
        B10100011 (ValueFactory.createValue(163), "x'A3xx' - Page end if skipping, NO page end if spacing, Set new inline, Use current baseline, Use standard font, NO text suppression, Reused, Fixed data"),
        B10100100 (ValueFactory.createValue(164), "x'A4xx' - Page end if skipping, NO page end if spacing, Set new inline, Use current baseline, Use standard font, Text suppression, NOT reused, NO fixed data"),
        /**
         * Worked check: 165 = 128 + 32 + 4 + 1 = 0xA5 = 10100101. Reading the name left to right
         * gives Page end if skipping, NO page end if spacing, Set new inline, Use current
         * baseline, Use standard font, Text suppression, NOT reused, Fixed data, which is exactly
         * the text here.
         */
        B10100101 (ValueFactory.createValue(165), "x'A5xx' - Page end if skipping, NO page end if spacing, Set new inline, Use current baseline, Use standard font, Text suppression, NOT reused, Fixed data"),
        B10100110 (ValueFactory.createValue(166), "x'A6xx' - Page end if skipping, NO page end if spacing, Set new inline, Use current baseline, Use standard font, Text suppression, Reused, NO fixed data"),
        B10100111 (ValueFactory.createValue(167), "x'A7xx' - Page end if skipping, NO page end if spacing, Set new inline, Use current baseline, Use standard font, Text suppression, Reused, Fixed data"),
        B10101000 (ValueFactory.createValue(168), "x'A8xx' - Page end if skipping, NO page end if spacing, Set new inline, Use current baseline, Use given font, NO text suppression, NOT reused, NO fixed data"),
        B10101001 (ValueFactory.createValue(169), "x'A9xx' - Page end if skipping, NO page end if spacing, Set new inline, Use current baseline, Use given font, NO text suppression, NOT reused, Fixed data"),
        /**
         * Value 170 = 0xAA = 10101010 is the bitwise complement of 85 (0x55), and 85 + 170 = 255.
         * Each item that is on in that entry is off here, and the reverse.
         */
        B10101010 (ValueFactory.createValue(170), "x'AAxx' - Page end if skipping, NO page end if spacing, Set new inline, Use current baseline, Use given font, NO text suppression, Reused, NO fixed data"),
        B10101011 (ValueFactory.createValue(171), "x'ABxx' - Page end if skipping, NO page end if spacing, Set new inline, Use current baseline, Use given font, NO text suppression, Reused, Fixed data"),
        B10101100 (ValueFactory.createValue(172), "x'ACxx' - Page end if skipping, NO page end if spacing, Set new inline, Use current baseline, Use given font, Text suppression, NOT reused, NO fixed data"),
        B10101101 (ValueFactory.createValue(173), "x'ADxx' - Page end if skipping, NO page end if spacing, Set new inline, Use current baseline, Use given font, Text suppression, NOT reused, Fixed data"),
        B10101110 (ValueFactory.createValue(174), "x'AExx' - Page end if skipping, NO page end if spacing, Set new inline, Use current baseline, Use given font, Text suppression, Reused, NO fixed data"),
        B10101111 (ValueFactory.createValue(175), "x'AFxx' - Page end if skipping, NO page end if spacing, Set new inline, Use current baseline, Use given font, Text suppression, Reused, Fixed data"),
        /**
         * Value 176 = 0xB0 = 128 + 32 + 16: skipping with both Set new inline and Set new
         * baseline.
         */
        B10110000 (ValueFactory.createValue(176), "x'B0xx' - Page end if skipping, NO page end if spacing, Set new inline, Set new baseline, Use standard font, NO text suppression, NOT reused, NO fixed data"),
        B10110001 (ValueFactory.createValue(177), "x'B1xx' - Page end if skipping, NO page end if spacing, Set new inline, Set new baseline, Use standard font, NO text suppression, NOT reused, Fixed data"),
        B10110010 (ValueFactory.createValue(178), "x'B2xx' - Page end if skipping, NO page end if spacing, Set new inline, Set new baseline, Use standard font, NO text suppression, Reused, NO fixed data"),
        B10110011 (ValueFactory.createValue(179), "x'B3xx' - Page end if skipping, NO page end if spacing, Set new inline, Set new baseline, Use standard font, NO text suppression, Reused, Fixed data"),
        B10110100 (ValueFactory.createValue(180), "x'B4xx' - Page end if skipping, NO page end if spacing, Set new inline, Set new baseline, Use standard font, Text suppression, NOT reused, NO fixed data"),
        B10110101 (ValueFactory.createValue(181), "x'B5xx' - Page end if skipping, NO page end if spacing, Set new inline, Set new baseline, Use standard font, Text suppression, NOT reused, Fixed data"),
        /**
         * Value 182 = 0xB6 = 128 + 32 + 16 + 4 + 2: skipping, both position flags, Text
         * suppression and Reused.
         */
        B10110110 (ValueFactory.createValue(182), "x'B6xx' - Page end if skipping, NO page end if spacing, Set new inline, Set new baseline, Use standard font, Text suppression, Reused, NO fixed data"),
        B10110111 (ValueFactory.createValue(183), "x'B7xx' - Page end if skipping, NO page end if spacing, Set new inline, Set new baseline, Use standard font, Text suppression, Reused, Fixed data"),
        B10111000 (ValueFactory.createValue(184), "x'B8xx' - Page end if skipping, NO page end if spacing, Set new inline, Set new baseline, Use given font, NO text suppression, NOT reused, NO fixed data"),
        B10111001 (ValueFactory.createValue(185), "x'B9xx' - Page end if skipping, NO page end if spacing, Set new inline, Set new baseline, Use given font, NO text suppression, NOT reused, Fixed data"),
        B10111010 (ValueFactory.createValue(186), "x'BAxx' - Page end if skipping, NO page end if spacing, Set new inline, Set new baseline, Use given font, NO text suppression, Reused, NO fixed data"),
        /**
         * Value 187 = 0xBB = 128 + 32 + 16 + 8 + 2 + 1 has every flag on except page end if
         * spacing and text suppression.
         */
        B10111011 (ValueFactory.createValue(187), "x'BBxx' - Page end if skipping, NO page end if spacing, Set new inline, Set new baseline, Use given font, NO text suppression, Reused, Fixed data"),
        B10111100 (ValueFactory.createValue(188), "x'BCxx' - Page end if skipping, NO page end if spacing, Set new inline, Set new baseline, Use given font, Text suppression, NOT reused, NO fixed data"),
        B10111101 (ValueFactory.createValue(189), "x'BDxx' - Page end if skipping, NO page end if spacing, Set new inline, Set new baseline, Use given font, Text suppression, NOT reused, Fixed data"),
        B10111110 (ValueFactory.createValue(190), "x'BExx' - Page end if skipping, NO page end if spacing, Set new inline, Set new baseline, Use given font, Text suppression, Reused, NO fixed data"),
        /**
         * Value 191 = 0xBF is the last value with 0x40 clear. Every item except NO page end if
         * spacing is in its on wording.
         */
        B10111111 (ValueFactory.createValue(191), "x'BFxx' - Page end if skipping, NO page end if spacing, Set new inline, Set new baseline, Use given font, Text suppression, Reused, Fixed data"),
        /**
         * Value 192 = 0xC0 = 128 + 64 sets both page end flags, and every entry from 192 to 255
         * carries both.
         */
        B11000000 (ValueFactory.createValue(192), "x'C0xx' - Page end if skipping, Page end if spacing, Use current inline, Use current baseline, Use standard font, NO text suppression, NOT reused, NO fixed data"),
        B11000001 (ValueFactory.createValue(193), "x'C1xx' - Page end if skipping, Page end if spacing, Use current inline, Use current baseline, Use standard font, NO text suppression, NOT reused, Fixed data"),
        B11000010 (ValueFactory.createValue(194), "x'C2xx' - Page end if skipping, Page end if spacing, Use current inline, Use current baseline, Use standard font, NO text suppression, Reused, NO fixed data"),
        B11000011 (ValueFactory.createValue(195), "x'C3xx' - Page end if skipping, Page end if spacing, Use current inline, Use current baseline, Use standard font, NO text suppression, Reused, Fixed data"),
        B11000100 (ValueFactory.createValue(196), "x'C4xx' - Page end if skipping, Page end if spacing, Use current inline, Use current baseline, Use standard font, Text suppression, NOT reused, NO fixed data"),
        /**
         * Value 197 = 0xC5 = 192 + 4 + 1: both page end flags with Text suppression and Fixed
         * data, and the current inline and baseline kept.
         */
        B11000101 (ValueFactory.createValue(197), "x'C5xx' - Page end if skipping, Page end if spacing, Use current inline, Use current baseline, Use standard font, Text suppression, NOT reused, Fixed data"),
        B11000110 (ValueFactory.createValue(198), "x'C6xx' - Page end if skipping, Page end if spacing, Use current inline, Use current baseline, Use standard font, Text suppression, Reused, NO fixed data"),
        B11000111 (ValueFactory.createValue(199), "x'C7xx' - Page end if skipping, Page end if spacing, Use current inline, Use current baseline, Use standard font, Text suppression, Reused, Fixed data"),
        B11001000 (ValueFactory.createValue(200), "x'C8xx' - Page end if skipping, Page end if spacing, Use current inline, Use current baseline, Use given font, NO text suppression, NOT reused, NO fixed data"),
        B11001001 (ValueFactory.createValue(201), "x'C9xx' - Page end if skipping, Page end if spacing, Use current inline, Use current baseline, Use given font, NO text suppression, NOT reused, Fixed data"),
        B11001010 (ValueFactory.createValue(202), "x'CAxx' - Page end if skipping, Page end if spacing, Use current inline, Use current baseline, Use given font, NO text suppression, Reused, NO fixed data"),
        B11001011 (ValueFactory.createValue(203), "x'CBxx' - Page end if skipping, Page end if spacing, Use current inline, Use current baseline, Use given font, NO text suppression, Reused, Fixed data"),
        /**
         * Value 204 = 0xCC = 11001100: both page end flags, given font and text suppression are
         * on, with the position flags and the two lowest bits off.
         */
        B11001100 (ValueFactory.createValue(204), "x'CCxx' - Page end if skipping, Page end if spacing, Use current inline, Use current baseline, Use given font, Text suppression, NOT reused, NO fixed data"),
        B11001101 (ValueFactory.createValue(205), "x'CDxx' - Page end if skipping, Page end if spacing, Use current inline, Use current baseline, Use given font, Text suppression, NOT reused, Fixed data"),
        B11001110 (ValueFactory.createValue(206), "x'CExx' - Page end if skipping, Page end if spacing, Use current inline, Use current baseline, Use given font, Text suppression, Reused, NO fixed data"),
        B11001111 (ValueFactory.createValue(207), "x'CFxx' - Page end if skipping, Page end if spacing, Use current inline, Use current baseline, Use given font, Text suppression, Reused, Fixed data"),
        /**
         * Value 208 = 0xD0 = 192 + 16 adds Set new baseline to both page end flags.
         */
        B11010000 (ValueFactory.createValue(208), "x'D0xx' - Page end if skipping, Page end if spacing, Use current inline, Set new baseline, Use standard font, NO text suppression, NOT reused, NO fixed data"),
        B11010001 (ValueFactory.createValue(209), "x'D1xx' - Page end if skipping, Page end if spacing, Use current inline, Set new baseline, Use standard font, NO text suppression, NOT reused, Fixed data"),
        B11010010 (ValueFactory.createValue(210), "x'D2xx' - Page end if skipping, Page end if spacing, Use current inline, Set new baseline, Use standard font, NO text suppression, Reused, NO fixed data"),
        B11010011 (ValueFactory.createValue(211), "x'D3xx' - Page end if skipping, Page end if spacing, Use current inline, Set new baseline, Use standard font, NO text suppression, Reused, Fixed data"),
        B11010100 (ValueFactory.createValue(212), "x'D4xx' - Page end if skipping, Page end if spacing, Use current inline, Set new baseline, Use standard font, Text suppression, NOT reused, NO fixed data"),
        /**
         * Value 213 = 0xD5 = 192 + 16 + 4 + 1: both page ends, new baseline, Text suppression and
         * Fixed data.
         */
        B11010101 (ValueFactory.createValue(213), "x'D5xx' - Page end if skipping, Page end if spacing, Use current inline, Set new baseline, Use standard font, Text suppression, NOT reused, Fixed data"),
        B11010110 (ValueFactory.createValue(214), "x'D6xx' - Page end if skipping, Page end if spacing, Use current inline, Set new baseline, Use standard font, Text suppression, Reused, NO fixed data"),
        B11010111 (ValueFactory.createValue(215), "x'D7xx' - Page end if skipping, Page end if spacing, Use current inline, Set new baseline, Use standard font, Text suppression, Reused, Fixed data"),
        B11011000 (ValueFactory.createValue(216), "x'D8xx' - Page end if skipping, Page end if spacing, Use current inline, Set new baseline, Use given font, NO text suppression, NOT reused, NO fixed data"),
        B11011001 (ValueFactory.createValue(217), "x'D9xx' - Page end if skipping, Page end if spacing, Use current inline, Set new baseline, Use given font, NO text suppression, NOT reused, Fixed data"),
        B11011010 (ValueFactory.createValue(218), "x'DAxx' - Page end if skipping, Page end if spacing, Use current inline, Set new baseline, Use given font, NO text suppression, Reused, NO fixed data"),
        /**
         * Worked check: 219 = 128 + 64 + 16 + 8 + 2 + 1 = 0xDB = 11011011. That gives both page
         * ends, Set new baseline, Use given font, Reused and Fixed data, with the current inline
         * and NO text suppression.
         */
        B11011011 (ValueFactory.createValue(219), "x'DBxx' - Page end if skipping, Page end if spacing, Use current inline, Set new baseline, Use given font, NO text suppression, Reused, Fixed data"),
        B11011100 (ValueFactory.createValue(220), "x'DCxx' - Page end if skipping, Page end if spacing, Use current inline, Set new baseline, Use given font, Text suppression, NOT reused, NO fixed data"),
        B11011101 (ValueFactory.createValue(221), "x'DDxx' - Page end if skipping, Page end if spacing, Use current inline, Set new baseline, Use given font, Text suppression, NOT reused, Fixed data"),
        B11011110 (ValueFactory.createValue(222), "x'DExx' - Page end if skipping, Page end if spacing, Use current inline, Set new baseline, Use given font, Text suppression, Reused, NO fixed data"),
        B11011111 (ValueFactory.createValue(223), "x'DFxx' - Page end if skipping, Page end if spacing, Use current inline, Set new baseline, Use given font, Text suppression, Reused, Fixed data"),
        /**
         * Value 224 = 0xE0 = 192 + 32 adds Set new inline to both page end flags.
         */
        B11100000 (ValueFactory.createValue(224), "x'E0xx' - Page end if skipping, Page end if spacing, Set new inline, Use current baseline, Use standard font, NO text suppression, NOT reused, NO fixed data"),
        B11100001 (ValueFactory.createValue(225), "x'E1xx' - Page end if skipping, Page end if spacing, Set new inline, Use current baseline, Use standard font, NO text suppression, NOT reused, Fixed data"),
        B11100010 (ValueFactory.createValue(226), "x'E2xx' - Page end if skipping, Page end if spacing, Set new inline, Use current baseline, Use standard font, NO text suppression, Reused, NO fixed data"),
        B11100011 (ValueFactory.createValue(227), "x'E3xx' - Page end if skipping, Page end if spacing, Set new inline, Use current baseline, Use standard font, NO text suppression, Reused, Fixed data"),
        B11100100 (ValueFactory.createValue(228), "x'E4xx' - Page end if skipping, Page end if spacing, Set new inline, Use current baseline, Use standard font, Text suppression, NOT reused, NO fixed data"),
        B11100101 (ValueFactory.createValue(229), "x'E5xx' - Page end if skipping, Page end if spacing, Set new inline, Use current baseline, Use standard font, Text suppression, NOT reused, Fixed data"),
        /**
         * Value 230 = 0xE6 = 192 + 32 + 4 + 2: both page ends, new inline, Text suppression and
         * Reused.
         */
        B11100110 (ValueFactory.createValue(230), "x'E6xx' - Page end if skipping, Page end if spacing, Set new inline, Use current baseline, Use standard font, Text suppression, Reused, NO fixed data"),
        B11100111 (ValueFactory.createValue(231), "x'E7xx' - Page end if skipping, Page end if spacing, Set new inline, Use current baseline, Use standard font, Text suppression, Reused, Fixed data"),
        B11101000 (ValueFactory.createValue(232), "x'E8xx' - Page end if skipping, Page end if spacing, Set new inline, Use current baseline, Use given font, NO text suppression, NOT reused, NO fixed data"),
        B11101001 (ValueFactory.createValue(233), "x'E9xx' - Page end if skipping, Page end if spacing, Set new inline, Use current baseline, Use given font, NO text suppression, NOT reused, Fixed data"),
        B11101010 (ValueFactory.createValue(234), "x'EAxx' - Page end if skipping, Page end if spacing, Set new inline, Use current baseline, Use given font, NO text suppression, Reused, NO fixed data"),
        /**
         * Value 235 = 0xEB = 192 + 32 + 8 + 2 + 1: both page ends, new inline, given font, Reused
         * and Fixed data.
         */
        B11101011 (ValueFactory.createValue(235), "x'EBxx' - Page end if skipping, Page end if spacing, Set new inline, Use current baseline, Use given font, NO text suppression, Reused, Fixed data"),
        B11101100 (ValueFactory.createValue(236), "x'ECxx' - Page end if skipping, Page end if spacing, Set new inline, Use current baseline, Use given font, Text suppression, NOT reused, NO fixed data"),
        B11101101 (ValueFactory.createValue(237), "x'EDxx' - Page end if skipping, Page end if spacing, Set new inline, Use current baseline, Use given font, Text suppression, NOT reused, Fixed data"),
        B11101110 (ValueFactory.createValue(238), "x'EExx' - Page end if skipping, Page end if spacing, Set new inline, Use current baseline, Use given font, Text suppression, Reused, NO fixed data"),
        B11101111 (ValueFactory.createValue(239), "x'EFxx' - Page end if skipping, Page end if spacing, Set new inline, Use current baseline, Use given font, Text suppression, Reused, Fixed data"),
        /**
         * Value 240 = 0xF0 begins the last block of sixteen. The four high flags are on, and only
         * the low nibble still varies up to 255.
         */
        B11110000 (ValueFactory.createValue(240), "x'F0xx' - Page end if skipping, Page end if spacing, Set new inline, Set new baseline, Use standard font, NO text suppression, NOT reused, NO fixed data"),
        B11110001 (ValueFactory.createValue(241), "x'F1xx' - Page end if skipping, Page end if spacing, Set new inline, Set new baseline, Use standard font, NO text suppression, NOT reused, Fixed data"),
        B11110010 (ValueFactory.createValue(242), "x'F2xx' - Page end if skipping, Page end if spacing, Set new inline, Set new baseline, Use standard font, NO text suppression, Reused, NO fixed data"),
        B11110011 (ValueFactory.createValue(243), "x'F3xx' - Page end if skipping, Page end if spacing, Set new inline, Set new baseline, Use standard font, NO text suppression, Reused, Fixed data"),
        B11110100 (ValueFactory.createValue(244), "x'F4xx' - Page end if skipping, Page end if spacing, Set new inline, Set new baseline, Use standard font, Text suppression, NOT reused, NO fixed data"),
        /**
         * Value 245 = 0xF5 = 240 + 4 + 1 adds Text suppression and Fixed data to the four high
         * flags.
         */
        B11110101 (ValueFactory.createValue(245), "x'F5xx' - Page end if skipping, Page end if spacing, Set new inline, Set new baseline, Use standard font, Text suppression, NOT reused, Fixed data"),
        B11110110 (ValueFactory.createValue(246), "x'F6xx' - Page end if skipping, Page end if spacing, Set new inline, Set new baseline, Use standard font, Text suppression, Reused, NO fixed data"),
        B11110111 (ValueFactory.createValue(247), "x'F7xx' - Page end if skipping, Page end if spacing, Set new inline, Set new baseline, Use standard font, Text suppression, Reused, Fixed data"),
        B11111000 (ValueFactory.createValue(248), "x'F8xx' - Page end if skipping, Page end if spacing, Set new inline, Set new baseline, Use given font, NO text suppression, NOT reused, NO fixed data"),
        B11111001 (ValueFactory.createValue(249), "x'F9xx' - Page end if skipping, Page end if spacing, Set new inline, Set new baseline, Use given font, NO text suppression, NOT reused, Fixed data"),
        /**
         * Value 250 = 0xFA = 240 + 8 + 2: the four high flags plus given font and Reused.
         */
        B11111010 (ValueFactory.createValue(250), "x'FAxx' - Page end if skipping, Page end if spacing, Set new inline, Set new baseline, Use given font, NO text suppression, Reused, NO fixed data"),
        B11111011 (ValueFactory.createValue(251), "x'FBxx' - Page end if skipping, Page end if spacing, Set new inline, Set new baseline, Use given font, NO text suppression, Reused, Fixed data"),
        B11111100 (ValueFactory.createValue(252), "x'FCxx' - Page end if skipping, Page end if spacing, Set new inline, Set new baseline, Use given font, Text suppression, NOT reused, NO fixed data"),
        B11111101 (ValueFactory.createValue(253), "x'FDxx' - Page end if skipping, Page end if spacing, Set new inline, Set new baseline, Use given font, Text suppression, NOT reused, Fixed data"),
        /**
         * Value 254 = 0xFE differs from 255 only in the lowest bit, so its text ends in NO fixed
         * data. The next entry is the 256th and last constant, which covers every byte exactly
         * once.
         */
        B11111110 (ValueFactory.createValue(254), "x'FExx' - Page end if skipping, Page end if spacing, Set new inline, Set new baseline, Use given font, Text suppression, Reused, NO fixed data"),
        /**
         * Highest value a one-byte unsigned field can hold.
         */
        B11111111 (ValueFactory.createValue(255), "x'FFxx' - Page end if skipping, Page end if spacing, Set new inline, Set new baseline, Use given font, Text suppression, Reused, Fixed data")
		;

		/**
		 * Typed value for this constant, created by ValueFactory from the int in the constant's
		 * declaration. The parent matching is expected to compare against it.
		 */
		private final L2RichValue<?> value;
    	/**
    	 * Human-readable flag breakdown for this byte value, used by both getDescription and
    	 * printValue.
    	 */
    	private final String description;

    	/**
    	 * Enum constructor. It stores both arguments as given and performs no check that the value
    	 * fits in one byte or matches the name.
    	 */
    	private Values( L2RichValue<?> value, String description ) {
    	    // Keeps the reference returned by ValueFactory. Each enum constant is constructed only
    	    // once when Values is initialised, so every later call to getValue on that constant
    	    // returns this same object.
    	    this.value = value;
    	    // Strings are immutable, so getDescription and printValue can hand out this one
    	    // instance without copying it.
    	    this.description = description;
    	}

    	/**
    	 * Implements the accessor that L2RichValueEntity declares. For B00000101 it returns the
    	 * value created from 5. The wildcard type L2RichValue<?> gives callers no element type, so
    	 * they must cast if they need one.
    	 */
    	@Override
        public L2RichValue<?> getValue() {
    		// Returns the stored field directly, so every caller shares the same value object for
    		// this constant.
    		return value;
    	}

    	/**
    	 * Implements the description accessor of L2RichValueEntity. For B00000011 it returns the
    	 * text that begins with x'03xx' and ends with Reused and Fixed data.
    	 */
    	@Override
        public String getDescription() {
    	    // Returns the string from the constant's declaration unchanged. It is never null for
    	    // the constants shown, because each declaration passes a string literal.
    	    return description;
    	}


		/**
		 * Returns the same text as getDescription. There is no separate formatting of the value
		 * itself.
		 */
		public String printValue() {
			// For B10000000 this yields the text beginning x'80xx' - Page end if skipping. Any
			// change to a description therefore also changes what printValue shows for that
			// constant.
			return description;
		}

	}

	/**
	 * Shared instance. The public constructor still allows further instances to be created.
	 */
	public static final LNDFlgs1Tpl INSTANCE = new LNDFlgs1Tpl();

	/**
	 * Fixed field length of one byte (LENGTH_1) with unsigned binary data type (UBIN), so the
	 * field holds values 0 through 255.
	 */
	public LNDFlgs1Tpl() {
		// The casts to L2RichLengthTpl and L2RichDataType make the constants match the parent
		// constructor's parameter types.
		super("LNDFlgs1", "Control Flags (Bits 0-7)", (L2RichLengthTpl) FixedLengthTpl.LENGTH_1, (L2RichDataType) BinaryInteger.UBIN);
	}

    /**
     * Overrides the parent's field factory. The template is shared through INSTANCE, while each
     * call here produces a separate field object.
     */
    @Override
    public RichField instantiate( L2ParentElement parentElement ) {
        // Creates a new RichField on every call, passing the given parent element and this
        // template. Two calls with the same parent still give two distinct objects, and
        // parentElement is passed on without any null check here.
        return new RichField(parentElement, this);
    }

	/**
	 * Returns every constant, all 256 of them.
	 */
	public L2RichValueEntity[] getValueSet() {
		// Values.values() returns a new array on every call, so callers may modify the result
		// without affecting the enum.
		return Values.values();
	}

	// All eight bits are used for matching.
	@Override
	public L2RichValueEntity matchingEntity( L2RichValue<?> valueToTest ) {
		// The tested value is ANDed with 0xFF before the parent lookup, so 0x5B is looked up as
		// 0x5B and each byte finds the constant that carries its own value.
		return super.matchingEntity((L2RichValue<?>) ((LongValue)valueToTest).binaryAnd(0xffL));
	}

	/**
	 * Fallback text for a value with no matching entity. It uses the value exactly as passed.
	 */
	public String printUnknownEntity(final L2RichValue<?> value) throws L2Exception {

		// Formats the value as hex inside x'...' delimiters, with the width argument set to 1 to
		// match the one-byte field. For example, 0x5B would be shown as x'5B'.
		String hex = ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'");

		// The suffix marks the output as not found in the value set, while still showing the raw
		// byte.
		return hex + " - (unknown)";

	}



}
