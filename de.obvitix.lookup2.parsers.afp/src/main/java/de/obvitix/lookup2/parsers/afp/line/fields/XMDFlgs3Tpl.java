/*
 * Models a one-byte field of control flags in a line parser: a template class fixes the field's
 * name, label, length and data type, and a nested enum lists 128 known byte values, each paired
 * with a text naming the flags it sets. For each occurrence in a parsed parent element, the
 * template creates a RichField that refers back to it. It exposes the enum constants as the set of
 * known values and formats any other value as its hex code marked unknown. The enum builds its
 * values and texts once, when it is initialized, and after that they are only read.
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
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.plugins.api.L2Exception;

/**
 * Template for the single flags byte: the superclass receives the fixed name, label, length and
 * data type from the constructor. This class adds three things: creating fields, listing the known
 * values, and printing values outside that list. The class keeps no fields of its own apart from
 * the shared INSTANCE, so each RichField it creates gets its behaviour from this template and the
 * superclass.
 */
public class XMDFlgs3Tpl extends RichFieldTpl
{
  /**
   * Per the descriptions, each bit of the byte carries one flag. 0x80 is page eject before, 0x40
   * print page number, 0x20 reset page number and 0x10 grouped. 0x08 selects a 2 byte rather than
   * 1 byte delimiter, 0x04 select start tag and 0x01 continued header/trailer. No entry has bit
   * 0x02 set, which is why exactly 128 of the 256 byte values appear. Example: 0xA5 = 0x80 + 0x20
   * + 0x04 + 0x01, so its text reads page eject before, reset page number, NOT grouped, 1 byte
   * delimiter, select start tag, continued. The constants are declared in ascending numeric order.
   */
  public enum Values
  implements L2RichValueEntity
  {
    /** 0x00  x'xxxx00' */ B000000x0(ValueFactory.createValue( 0), "x'xxxx00' - NOT grouped, 1 byte delimiter, Don't select start tag, NOT continued"),
    /** 0x01  x'xxxx01' */ B000000x1(ValueFactory.createValue( 1), "x'xxxx01' - NOT grouped, 1 byte delimiter, Don't select start tag, Continued Header/Trailer"),
    /** 0x04  x'xxxx04' */ B000001x0(ValueFactory.createValue( 4), "x'xxxx04' - NOT grouped, 1 byte delimiter, Select start tag, NOT continued"),
    /** 0x05  x'xxxx05' */ B000001x1(ValueFactory.createValue( 5), "x'xxxx05' - NOT grouped, 1 byte delimiter, Select start tag, Continued Header/Trailer"),
    /** 0x08  x'xxxx08' */ B000010x0(ValueFactory.createValue( 8), "x'xxxx08' - NOT grouped, 2 byte delimiter, Don't select start tag, NOT continued"),
    /** 0x09  x'xxxx09' */ B000010x1(ValueFactory.createValue( 9), "x'xxxx09' - NOT grouped, 2 byte delimiter, Don't select start tag, Continued Header/Trailer"),
    /** 0x0C  x'xxxx0C' */ B000011x0(ValueFactory.createValue(12), "x'xxxx0C' - NOT grouped, 2 byte delimiter, Select start tag, NOT continued"),
    /** 0x0D  x'xxxx0D' */ B000011x1(ValueFactory.createValue(13), "x'xxxx0D' - NOT grouped, 2 byte delimiter, Select start tag, Continued Header/Trailer"),
    /** 0x10  x'xxxx10' */ B000100x0(ValueFactory.createValue(16), "x'xxxx10' - Grouped, 1 byte delimiter, Don't select start tag, NOT continued"),
    /** 0x11  x'xxxx11' */ B000100x1(ValueFactory.createValue(17), "x'xxxx11' - Grouped, 1 byte delimiter, Don't select start tag, Continued Header/Trailer"),
    /** 0x14  x'xxxx14' */ B000101x0(ValueFactory.createValue(20), "x'xxxx14' - Grouped, 1 byte delimiter, Select start tag, NOT continued"),
    /** 0x15  x'xxxx15' */ B000101x1(ValueFactory.createValue(21), "x'xxxx15' - Grouped, 1 byte delimiter, Select start tag, Continued Header/Trailer"),
    /** 0x18  x'xxxx18' */ B000110x0(ValueFactory.createValue(24), "x'xxxx18' - Grouped, 2 byte delimiter, Don't select start tag, NOT continued"),
    /** 0x19  x'xxxx19' */ B000110x1(ValueFactory.createValue(25), "x'xxxx19' - Grouped, 2 byte delimiter, Don't select start tag, Continued Header/Trailer"),
    /** 0x1C  x'xxxx1C' */ B000111x0(ValueFactory.createValue(28), "x'xxxx1C' - Grouped, 2 byte delimiter, Select start tag, NOT continued"),
    /** 0x1D  x'xxxx1D' */ B000111x1(ValueFactory.createValue(29), "x'xxxx1D' - Grouped, 2 byte delimiter, Select start tag, Continued Header/Trailer"),
    /** 0x20  x'xxxx20' */ B001000x0(ValueFactory.createValue(32), "x'xxxx20' - Reset page number, NOT grouped, 1 byte delimiter, Don't select start tag, NOT continued"),
    /** 0x21  x'xxxx21' */ B001000x1(ValueFactory.createValue(33), "x'xxxx21' - Reset page number, NOT grouped, 1 byte delimiter, Don't select start tag, Continued Header/Trailer"),
    /** 0x24  x'xxxx24' */ B001001x0(ValueFactory.createValue(36), "x'xxxx24' - Reset page number, NOT grouped, 1 byte delimiter, Select start tag, NOT continued"),
    /** 0x25  x'xxxx25' */ B001001x1(ValueFactory.createValue(37), "x'xxxx25' - Reset page number, NOT grouped, 1 byte delimiter, Select start tag, Continued Header/Trailer"),
    /** 0x28  x'xxxx28' */ B001010x0(ValueFactory.createValue(40), "x'xxxx28' - Reset page number, NOT grouped, 2 byte delimiter, Don't select start tag, NOT continued"),
    /** 0x29  x'xxxx29' */ B001010x1(ValueFactory.createValue(41), "x'xxxx29' - Reset page number, NOT grouped, 2 byte delimiter, Don't select start tag, Continued Header/Trailer"),
    /** 0x2C  x'xxxx2C' */ B001011x0(ValueFactory.createValue(44), "x'xxxx2C' - Reset page number, NOT grouped, 2 byte delimiter, Select start tag, NOT continued"),
    /** 0x2D  x'xxxx2D' */ B001011x1(ValueFactory.createValue(45), "x'xxxx2D' - Reset page number, NOT grouped, 2 byte delimiter, Select start tag, Continued Header/Trailer"),
    /** 0x30  x'xxxx30' */ B001100x0(ValueFactory.createValue(48), "x'xxxx30' - Reset page number, Grouped, 1 byte delimiter, Don't select start tag, NOT continued"),
    /** 0x31  x'xxxx31' */ B001100x1(ValueFactory.createValue(49), "x'xxxx31' - Reset page number, Grouped, 1 byte delimiter, Don't select start tag, Continued Header/Trailer"),
    /** 0x34  x'xxxx34' */ B001101x0(ValueFactory.createValue(52), "x'xxxx34' - Reset page number, Grouped, 1 byte delimiter, Select start tag, NOT continued"),
    /** 0x35  x'xxxx35' */ B001101x1(ValueFactory.createValue(53), "x'xxxx35' - Reset page number, Grouped, 1 byte delimiter, Select start tag, Continued Header/Trailer"),
    /** 0x38  x'xxxx38' */ B001110x0(ValueFactory.createValue(56), "x'xxxx38' - Reset page number, Grouped, 2 byte delimiter, Don't select start tag, NOT continued"),
    /** 0x39  x'xxxx39' */ B001110x1(ValueFactory.createValue(57), "x'xxxx39' - Reset page number, Grouped, 2 byte delimiter, Don't select start tag, Continued Header/Trailer"),
    /** 0x3C  x'xxxx3C' */ B001111x0(ValueFactory.createValue(60), "x'xxxx3C' - Reset page number, Grouped, 2 byte delimiter, Select start tag, NOT continued"),
    /** 0x3D  x'xxxx3D' */ B001111x1(ValueFactory.createValue(61), "x'xxxx3D' - Reset page number, Grouped, 2 byte delimiter, Select start tag, Continued Header/Trailer"),
    /** 0x40  x'xxxx40' */ B010000x0(ValueFactory.createValue(64), "x'xxxx40' - Print page number, NOT grouped, 1 byte delimiter, Don't select start tag, NOT continued"),
    /** 0x41  x'xxxx41' */ B010000x1(ValueFactory.createValue(65), "x'xxxx41' - Print page number, NOT grouped, 1 byte delimiter, Don't select start tag, Continued Header/Trailer"),
    /** 0x44  x'xxxx44' */ B010001x0(ValueFactory.createValue(68), "x'xxxx44' - Print page number, NOT grouped, 1 byte delimiter, Select start tag, NOT continued"),
    /** 0x45  x'xxxx45' */ B010001x1(ValueFactory.createValue(69), "x'xxxx45' - Print page number, NOT grouped, 1 byte delimiter, Select start tag, Continued Header/Trailer"),
    /** 0x48  x'xxxx48' */ B010010x0(ValueFactory.createValue(72), "x'xxxx48' - Print page number, NOT grouped, 2 byte delimiter, Don't select start tag, NOT continued"),
    /** 0x49  x'xxxx49' */ B010010x1(ValueFactory.createValue(73), "x'xxxx49' - Print page number, NOT grouped, 2 byte delimiter, Don't select start tag, Continued Header/Trailer"),
    /** 0x4C  x'xxxx4C' */ B010011x0(ValueFactory.createValue(76), "x'xxxx4C' - Print page number, NOT grouped, 2 byte delimiter, Select start tag, NOT continued"),
    /** 0x4D  x'xxxx4D' */ B010011x1(ValueFactory.createValue(77), "x'xxxx4D' - Print page number, NOT grouped, 2 byte delimiter, Select start tag, Continued Header/Trailer"),
    /** 0x50  x'xxxx50' */ B010100x0(ValueFactory.createValue(80), "x'xxxx50' - Print page number, Grouped, 1 byte delimiter, Don't select start tag, NOT continued"),
    /** 0x51  x'xxxx51' */ B010100x1(ValueFactory.createValue(81), "x'xxxx51' - Print page number, Grouped, 1 byte delimiter, Don't select start tag, Continued Header/Trailer"),
    /** 0x54  x'xxxx54' */ B010101x0(ValueFactory.createValue(84), "x'xxxx54' - Print page number, Grouped, 1 byte delimiter, Select start tag, NOT continued"),
    /** 0x55  x'xxxx55' */ B010101x1(ValueFactory.createValue(85), "x'xxxx55' - Print page number, Grouped, 1 byte delimiter, Select start tag, Continued Header/Trailer"),
    /** 0x58  x'xxxx58' */ B010110x0(ValueFactory.createValue(88), "x'xxxx58' - Print page number, Grouped, 2 byte delimiter, Don't select start tag, NOT continued"),
    /** 0x59  x'xxxx59' */ B010110x1(ValueFactory.createValue(89), "x'xxxx59' - Print page number, Grouped, 2 byte delimiter, Don't select start tag, Continued Header/Trailer"),
    /** 0x5C  x'xxxx5C' */ B010111x0(ValueFactory.createValue(92), "x'xxxx5C' - Print page number, Grouped, 2 byte delimiter, Select start tag, NOT continued"),
    /** 0x5D  x'xxxx5D' */ B010111x1(ValueFactory.createValue(93), "x'xxxx5D' - Print page number, Grouped, 2 byte delimiter, Select start tag, Continued Header/Trailer"),
    /** 0x60  x'xxxx60' */ B011000x0(ValueFactory.createValue(96), "x'xxxx60' - Print page number, Reset page number, NOT grouped, 1 byte delimiter, Don't select start tag, NOT continued"),
    /** 0x61  x'xxxx61' */ B011000x1(ValueFactory.createValue(97), "x'xxxx61' - Print page number, Reset page number, NOT grouped, 1 byte delimiter, Don't select start tag, Continued Header/Trailer"),
    /** 0x64  x'xxxx64' */ B011001x0(ValueFactory.createValue(100), "x'xxxx64' - Print page number, Reset page number, NOT grouped, 1 byte delimiter, Select start tag, NOT continued"),
    /** 0x65  x'xxxx65' */ B011001x1(ValueFactory.createValue(101), "x'xxxx65' - Print page number, Reset page number, NOT grouped, 1 byte delimiter, Select start tag, Continued Header/Trailer"),
    /** 0x68  x'xxxx68' */ B011010x0(ValueFactory.createValue(104), "x'xxxx68' - Print page number, Reset page number, NOT grouped, 2 byte delimiter, Don't select start tag, NOT continued"),
    /** 0x69  x'xxxx69' */ B011010x1(ValueFactory.createValue(105), "x'xxxx69' - Print page number, Reset page number, NOT grouped, 2 byte delimiter, Don't select start tag, Continued Header/Trailer"),
    /** 0x6C  x'xxxx6C' */ B011011x0(ValueFactory.createValue(108), "x'xxxx6C' - Print page number, Reset page number, NOT grouped, 2 byte delimiter, Select start tag, NOT continued"),
    /** 0x6D  x'xxxx6D' */ B011011x1(ValueFactory.createValue(109), "x'xxxx6D' - Print page number, Reset page number, NOT grouped, 2 byte delimiter, Select start tag, Continued Header/Trailer"),
    /** 0x70  x'xxxx70' */ B011100x0(ValueFactory.createValue(112), "x'xxxx70' - Print page number, Reset page number, Grouped, 1 byte delimiter, Don't select start tag, NOT continued"),
    /** 0x71  x'xxxx71' */ B011100x1(ValueFactory.createValue(113), "x'xxxx71' - Print page number, Reset page number, Grouped, 1 byte delimiter, Don't select start tag, Continued Header/Trailer"),
    /** 0x74  x'xxxx74' */ B011101x0(ValueFactory.createValue(116), "x'xxxx74' - Print page number, Reset page number, Grouped, 1 byte delimiter, Select start tag, NOT continued"),
    /** 0x75  x'xxxx75' */ B011101x1(ValueFactory.createValue(117), "x'xxxx75' - Print page number, Reset page number, Grouped, 1 byte delimiter, Select start tag, Continued Header/Trailer"),
    /** 0x78  x'xxxx78' */ B011110x0(ValueFactory.createValue(120), "x'xxxx78' - Print page number, Reset page number, Grouped, 2 byte delimiter, Don't select start tag, NOT continued"),
    /** 0x79  x'xxxx79' */ B011110x1(ValueFactory.createValue(121), "x'xxxx79' - Print page number, Reset page number, Grouped, 2 byte delimiter, Don't select start tag, Continued Header/Trailer"),
    /** 0x7C  x'xxxx7C' */ B011111x0(ValueFactory.createValue(124), "x'xxxx7C' - Print page number, Reset page number, Grouped, 2 byte delimiter, Select start tag, NOT continued"),
    /** 0x7D  x'xxxx7D' */ B011111x1(ValueFactory.createValue(125), "x'xxxx7D' - Print page number, Reset page number, Grouped, 2 byte delimiter, Select start tag, Continued Header/Trailer"),
    /** 0x80  x'xxxx80' */ B100000x0(ValueFactory.createValue(128), "x'xxxx80' - Page eject before, NOT grouped, 1 byte delimiter, Don't select start tag, NOT continued"),
    /** 0x81  x'xxxx81' */ B100000x1(ValueFactory.createValue(129), "x'xxxx81' - Page eject before, NOT grouped, 1 byte delimiter, Don't select start tag, Continued Header/Trailer"),
    /** 0x84  x'xxxx84' */ B100001x0(ValueFactory.createValue(132), "x'xxxx84' - Page eject before, NOT grouped, 1 byte delimiter, Select start tag, NOT continued"),
    /** 0x85  x'xxxx85' */ B100001x1(ValueFactory.createValue(133), "x'xxxx85' - Page eject before, NOT grouped, 1 byte delimiter, Select start tag, Continued Header/Trailer"),
    /** 0x88  x'xxxx88' */ B100010x0(ValueFactory.createValue(136), "x'xxxx88' - Page eject before, NOT grouped, 2 byte delimiter, Don't select start tag, NOT continued"),
    /** 0x89  x'xxxx89' */ B100010x1(ValueFactory.createValue(137), "x'xxxx89' - Page eject before, NOT grouped, 2 byte delimiter, Don't select start tag, Continued Header/Trailer"),
    /** 0x8C  x'xxxx8C' */ B100011x0(ValueFactory.createValue(140), "x'xxxx8C' - Page eject before, NOT grouped, 2 byte delimiter, Select start tag, NOT continued"),
    /** 0x8D  x'xxxx8D' */ B100011x1(ValueFactory.createValue(141), "x'xxxx8D' - Page eject before, NOT grouped, 2 byte delimiter, Select start tag, Continued Header/Trailer"),
    /** 0x90  x'xxxx90' */ B100100x0(ValueFactory.createValue(144), "x'xxxx90' - Page eject before, Grouped, 1 byte delimiter, Don't select start tag, NOT continued"),
    /** 0x91  x'xxxx91' */ B100100x1(ValueFactory.createValue(145), "x'xxxx91' - Page eject before, Grouped, 1 byte delimiter, Don't select start tag, Continued Header/Trailer"),
    /** 0x94  x'xxxx94' */ B100101x0(ValueFactory.createValue(148), "x'xxxx94' - Page eject before, Grouped, 1 byte delimiter, Select start tag, NOT continued"),
    /** 0x95  x'xxxx95' */ B100101x1(ValueFactory.createValue(149), "x'xxxx95' - Page eject before, Grouped, 1 byte delimiter, Select start tag, Continued Header/Trailer"),
    /** 0x98  x'xxxx98' */ B100110x0(ValueFactory.createValue(152), "x'xxxx98' - Page eject before, Grouped, 2 byte delimiter, Don't select start tag, NOT continued"),
    /** 0x99  x'xxxx99' */ B100110x1(ValueFactory.createValue(153), "x'xxxx99' - Page eject before, Grouped, 2 byte delimiter, Don't select start tag, Continued Header/Trailer"),
    /** 0x9C  x'xxxx9C' */ B100111x0(ValueFactory.createValue(156), "x'xxxx9C' - Page eject before, Grouped, 2 byte delimiter, Select start tag, NOT continued"),
    /** 0x9D  x'xxxx9D' */ B100111x1(ValueFactory.createValue(157), "x'xxxx9D' - Page eject before, Grouped, 2 byte delimiter, Select start tag, Continued Header/Trailer"),
    /** 0xA0  x'xxxxA0' */ B101000x0(ValueFactory.createValue(160), "x'xxxxA0' - Page eject before, Reset page number, NOT grouped, 1 byte delimiter, Don't select start tag, NOT continued"),
    /** 0xA1  x'xxxxA1' */ B101000x1(ValueFactory.createValue(161), "x'xxxxA1' - Page eject before, Reset page number, NOT grouped, 1 byte delimiter, Don't select start tag, Continued Header/Trailer"),
    /** 0xA4  x'xxxxA4' */ B101001x0(ValueFactory.createValue(164), "x'xxxxA4' - Page eject before, Reset page number, NOT grouped, 1 byte delimiter, Select start tag, NOT continued"),
    /** 0xA5  x'xxxxA5' */ B101001x1(ValueFactory.createValue(165), "x'xxxxA5' - Page eject before, Reset page number, NOT grouped, 1 byte delimiter, Select start tag, Continued Header/Trailer"),
    /** 0xA8  x'xxxxA8' */ B101010x0(ValueFactory.createValue(168), "x'xxxxA8' - Page eject before, Reset page number, NOT grouped, 2 byte delimiter, Don't select start tag, NOT continued"),
    /** 0xA9  x'xxxxA9' */ B101010x1(ValueFactory.createValue(169), "x'xxxxA9' - Page eject before, Reset page number, NOT grouped, 2 byte delimiter, Don't select start tag, Continued Header/Trailer"),
    /** 0xAC  x'xxxxAC' */ B101011x0(ValueFactory.createValue(172), "x'xxxxAC' - Page eject before, Reset page number, NOT grouped, 2 byte delimiter, Select start tag, NOT continued"),
    /** 0xAD  x'xxxxAD' */ B101011x1(ValueFactory.createValue(173), "x'xxxxAD' - Page eject before, Reset page number, NOT grouped, 2 byte delimiter, Select start tag, Continued Header/Trailer"),
    /** 0xB0  x'xxxxB0' */ B101100x0(ValueFactory.createValue(176), "x'xxxxB0' - Page eject before, Reset page number, Grouped, 1 byte delimiter, Don't select start tag, NOT continued"),
    /** 0xB1  x'xxxxB1' */ B101100x1(ValueFactory.createValue(177), "x'xxxxB1' - Page eject before, Reset page number, Grouped, 1 byte delimiter, Don't select start tag, Continued Header/Trailer"),
    /** 0xB4  x'xxxxB4' */ B101101x0(ValueFactory.createValue(180), "x'xxxxB4' - Page eject before, Reset page number, Grouped, 1 byte delimiter, Select start tag, NOT continued"),
    /** 0xB5  x'xxxxB5' */ B101101x1(ValueFactory.createValue(181), "x'xxxxB5' - Page eject before, Reset page number, Grouped, 1 byte delimiter, Select start tag, Continued Header/Trailer"),
    /** 0xB8  x'xxxxB8' */ B101110x0(ValueFactory.createValue(184), "x'xxxxB8' - Page eject before, Reset page number, Grouped, 2 byte delimiter, Don't select start tag, NOT continued"),
    /** 0xB9  x'xxxxB9' */ B101110x1(ValueFactory.createValue(185), "x'xxxxB9' - Page eject before, Reset page number, Grouped, 2 byte delimiter, Don't select start tag, Continued Header/Trailer"),
    /** 0xBC  x'xxxxBC' */ B101111x0(ValueFactory.createValue(188), "x'xxxxBC' - Page eject before, Reset page number, Grouped, 2 byte delimiter, Select start tag, NOT continued"),
    /** 0xBD  x'xxxxBD' */ B101111x1(ValueFactory.createValue(189), "x'xxxxBD' - Page eject before, Reset page number, Grouped, 2 byte delimiter, Select start tag, Continued Header/Trailer"),
    /** 0xC0  x'xxxxC0' */ B110000x0(ValueFactory.createValue(192), "x'xxxxC0' - Page eject before, Print page number, NOT grouped, 1 byte delimiter, Don't select start tag, NOT continued"),
    /** 0xC1  x'xxxxC1' */ B110000x1(ValueFactory.createValue(193), "x'xxxxC1' - Page eject before, Print page number, NOT grouped, 1 byte delimiter, Don't select start tag, Continued Header/Trailer"),
    /** 0xC4  x'xxxxC4' */ B110001x0(ValueFactory.createValue(196), "x'xxxxC4' - Page eject before, Print page number, NOT grouped, 1 byte delimiter, Select start tag, NOT continued"),
    /** 0xC5  x'xxxxC5' */ B110001x1(ValueFactory.createValue(197), "x'xxxxC5' - Page eject before, Print page number, NOT grouped, 1 byte delimiter, Select start tag, Continued Header/Trailer"),
    /** 0xC8  x'xxxxC8' */ B110010x0(ValueFactory.createValue(200), "x'xxxxC8' - Page eject before, Print page number, NOT grouped, 2 byte delimiter, Don't select start tag, NOT continued"),
    /** 0xC9  x'xxxxC9' */ B110010x1(ValueFactory.createValue(201), "x'xxxxC9' - Page eject before, Print page number, NOT grouped, 2 byte delimiter, Don't select start tag, Continued Header/Trailer"),
    /** 0xCC  x'xxxxCC' */ B110011x0(ValueFactory.createValue(204), "x'xxxxCC' - Page eject before, Print page number, NOT grouped, 2 byte delimiter, Select start tag, NOT continued"),
    /** 0xCD  x'xxxxCD' */ B110011x1(ValueFactory.createValue(205), "x'xxxxCD' - Page eject before, Print page number, NOT grouped, 2 byte delimiter, Select start tag, Continued Header/Trailer"),
    /** 0xD0  x'xxxxD0' */ B110100x0(ValueFactory.createValue(208), "x'xxxxD0' - Page eject before, Print page number, Grouped, 1 byte delimiter, Don't select start tag, NOT continued"),
    /** 0xD1  x'xxxxD1' */ B110100x1(ValueFactory.createValue(209), "x'xxxxD1' - Page eject before, Print page number, Grouped, 1 byte delimiter, Don't select start tag, Continued Header/Trailer"),
    /** 0xD4  x'xxxxD4' */ B110101x0(ValueFactory.createValue(212), "x'xxxxD4' - Page eject before, Print page number, Grouped, 1 byte delimiter, Select start tag, NOT continued"),
    /** 0xD5  x'xxxxD5' */ B110101x1(ValueFactory.createValue(213), "x'xxxxD5' - Page eject before, Print page number, Grouped, 1 byte delimiter, Select start tag, Continued Header/Trailer"),
    /** 0xD8  x'xxxxD8' */ B110110x0(ValueFactory.createValue(216), "x'xxxxD8' - Page eject before, Print page number, Grouped, 2 byte delimiter, Don't select start tag, NOT continued"),
    /** 0xD9  x'xxxxD9' */ B110110x1(ValueFactory.createValue(217), "x'xxxxD9' - Page eject before, Print page number, Grouped, 2 byte delimiter, Don't select start tag, Continued Header/Trailer"),
    /** 0xDC  x'xxxxDC' */ B110111x0(ValueFactory.createValue(220), "x'xxxxDC' - Page eject before, Print page number, Grouped, 2 byte delimiter, Select start tag, NOT continued"),
    /** 0xDD  x'xxxxDD' */ B110111x1(ValueFactory.createValue(221), "x'xxxxDD' - Page eject before, Print page number, Grouped, 2 byte delimiter, Select start tag, Continued Header/Trailer"),
    /** 0xE0  x'xxxxE0' */ B111000x0(ValueFactory.createValue(224), "x'xxxxE0' - Page eject before, Print page number, Reset page number, NOT grouped, 1 byte delimiter, Don't select start tag, NOT continued"),
    /** 0xE1  x'xxxxE1' */ B111000x1(ValueFactory.createValue(225), "x'xxxxE1' - Page eject before, Print page number, Reset page number, NOT grouped, 1 byte delimiter, Don't select start tag, Continued Header/Trailer"),
    /** 0xE4  x'xxxxE4' */ B111001x0(ValueFactory.createValue(228), "x'xxxxE4' - Page eject before, Print page number, Reset page number, NOT grouped, 1 byte delimiter, Select start tag, NOT continued"),
    /** 0xE5  x'xxxxE5' */ B111001x1(ValueFactory.createValue(229), "x'xxxxE5' - Page eject before, Print page number, Reset page number, NOT grouped, 1 byte delimiter, Select start tag, Continued Header/Trailer"),
    /** 0xE8  x'xxxxE8' */ B111010x0(ValueFactory.createValue(232), "x'xxxxE8' - Page eject before, Print page number, Reset page number, NOT grouped, 2 byte delimiter, Don't select start tag, NOT continued"),
    /** 0xE9  x'xxxxE9' */ B111010x1(ValueFactory.createValue(233), "x'xxxxE9' - Page eject before, Print page number, Reset page number, NOT grouped, 2 byte delimiter, Don't select start tag, Continued Header/Trailer"),
    /** 0xEC  x'xxxxEC' */ B111011x0(ValueFactory.createValue(236), "x'xxxxEC' - Page eject before, Print page number, Reset page number, NOT grouped, 2 byte delimiter, Select start tag, NOT continued"),
    /** 0xED  x'xxxxED' */ B111011x1(ValueFactory.createValue(237), "x'xxxxED' - Page eject before, Print page number, Reset page number, NOT grouped, 2 byte delimiter, Select start tag, Continued Header/Trailer"),
    /** 0xF0  x'xxxxF0' */ B111100x0(ValueFactory.createValue(240), "x'xxxxF0' - Page eject before, Print page number, Reset page number, Grouped, 1 byte delimiter, Don't select start tag, NOT continued"),
    /** 0xF1  x'xxxxF1' */ B111100x1(ValueFactory.createValue(241), "x'xxxxF1' - Page eject before, Print page number, Reset page number, Grouped, 1 byte delimiter, Don't select start tag, Continued Header/Trailer"),
    /** 0xF4  x'xxxxF4' */ B111101x0(ValueFactory.createValue(244), "x'xxxxF4' - Page eject before, Print page number, Reset page number, Grouped, 1 byte delimiter, Select start tag, NOT continued"),
    /** 0xF5  x'xxxxF5' */ B111101x1(ValueFactory.createValue(245), "x'xxxxF5' - Page eject before, Print page number, Reset page number, Grouped, 1 byte delimiter, Select start tag, Continued Header/Trailer"),
    /** 0xF8  x'xxxxF8' */ B111110x0(ValueFactory.createValue(248), "x'xxxxF8' - Page eject before, Print page number, Reset page number, Grouped, 2 byte delimiter, Don't select start tag, NOT continued"),
    /** 0xF9  x'xxxxF9' */ B111110x1(ValueFactory.createValue(249), "x'xxxxF9' - Page eject before, Print page number, Reset page number, Grouped, 2 byte delimiter, Don't select start tag, Continued Header/Trailer"),
    /** 0xFC  x'xxxxFC' */ B111111x0(ValueFactory.createValue(252), "x'xxxxFC' - Page eject before, Print page number, Reset page number, Grouped, 2 byte delimiter, Select start tag, NOT continued"),
    /** 0xFD  x'xxxxFD' */ B111111x1(ValueFactory.createValue(253), "x'xxxxFD' - Page eject before, Print page number, Reset page number, Grouped, 2 byte delimiter, Select start tag, Continued Header/Trailer");

    /**
     * Numeric value of the constant, made by ValueFactory.createValue from the int given in the
     * constant's declaration; it is assigned once in the constructor and never replaced.
     */
    private final L2RichValue<?> value;
    /**
     * Human-readable text that starts with the byte in x'xxxxNN' form and then lists every flag,
     * set or clear. getDescription and printValue both return this same string.
     */
    private final String description;

    /**
     * Each constant passes its numeric value and its text. The int given to
     * ValueFactory.createValue and the hex code written in the text must agree, for example 12
     * with x'xxxx0C' and 253 with x'xxxxFD'. Nothing here compares the two, so editing only one
     * side would make a matched value print the text of a different byte.
     */
    private Values(final L2RichValue<?> value, final String description)
    {
      // Both assignments run once per constant during enum initialization. Because the fields are
      // final, a constant's value and text stay fixed for as long as the class is loaded.
      this.value = value;
      this.description = description;
    }

    /**
     * Returns the object built for this constant at enum initialization; every call hands back
     * that same object rather than creating a new one.
     */
    public L2RichValue<?> getValue()
    { return this.value; }

    /**
     * Returns the full flag text, identical to what printValue returns, for example "x'xxxx04' -
     * NOT grouped, 1 byte delimiter, Select start tag, NOT continued" for B000001x0.
     */
    public String getDescription()
    { return this.description; }

    /**
     * The printed form of a known value is its whole description, including the leading hex code.
     * For B000011x0 this prints "x'xxxx0C' - NOT grouped, 2 byte delimiter, Select start tag, NOT
     * continued". There is no shorter form, so the text and the value cannot drift apart at print
     * time.
     */
    public String printValue()
    { return this.description; }
  }


  /**
   * Shared template created when the class is initialized. The constructor is public, so code can
   * still create separate instances; each passes the same fixed arguments to the superclass.
   */
  public static final XMDFlgs3Tpl INSTANCE = new XMDFlgs3Tpl();

  /**
   * Takes no arguments: the name, label, length and data type are fixed for every instance, so all
   * instances describe the same one-byte field.
   */
  public XMDFlgs3Tpl()
  {
    // Passes the short name "XMDFlgs3", the label, a fixed length of one byte and the
    // BinaryInteger.UBIN data type. The casts only widen to the parameter interface types. Every
    // numeric value in Values, from 0 to 253, fits in that single byte, so a change to the length
    // would also have to match the value set and the one-byte width used in printUnknownEntity.
    super("XMDFlgs3", "Control Flags (Bits 16-23)",
        (L2RichLengthTpl) FixedLengthTpl.LENGTH_1, (L2RichDataType) BinaryInteger.UBIN);
  }


  /**
   * Creates the field object for one occurrence of this byte inside a parsed parent element. The
   * new RichField receives both the parent and this template, which lets the field reach the
   * template's value set and printing methods.
   */
  @Override
  public RichField instantiate(final L2ParentElement parentElement)
  {
    // A new RichField is built on every call, with no caching: two calls for the same parent give
    // two distinct objects that share this template.
    return new RichField(parentElement, this);
  }

  /**
   * Returns every known value of the byte, the 128 Values constants, typed as L2RichValueEntity so
   * that they can be handled without reference to this enum.
   */
  public L2RichValueEntity[] getValueSet()
  {
    // Java's enum values() returns a new array on each call, in declaration order, which here is
    // ascending numeric order from 0x00 to 0xFD. A caller that reorders or overwrites elements of
    // the returned array does not change the enum or the result of later calls.
    return Values.values();
  }

  /**
   * Formats a value as its hex code followed by " - (unknown)". Any byte with bit 0x02 set, such
   * as 0x02, 0x07 or 0xFF, has no Values entry, so this is the only text form shown for those
   * bytes. The declared L2Exception can only come from asLong or from the hex helper, because
   * nothing else in this method throws. A null value fails with a NullPointerException at asLong.
   */
  public String printUnknownEntity(final L2RichValue<?> value) throws L2Exception
  {
    // A new builder is created for each call, so no text is shared between calls.
    final StringBuilder sb = new StringBuilder();
    // Converts the value with asLong and passes 1 as the width, matching the one-byte field
    // length. The x' and ' arguments frame the hex digits in the same way as the known
    // descriptions, which also open with x'. This output lacks the xxxx filler that those
    // descriptions carry, so a reader can tell an unknown value from a known one at a glance.
    sb.append(ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'"))
      .append(" - (unknown)");

    // Returns the finished text, the hex code and then " - (unknown)". For 0x02, a value absent
    // from Values, the text starts with the hex code framed by x' and ' and ends with " -
    // (unknown)".
    return sb.toString();
  }
}
