/*
 * Describes a one-byte unsigned binary field holding control flags for bits 0-7, and supplies a
 * fixed table that pairs each value from 0 to 63 with a readable text. The shared INSTANCE passes
 * its name, title, length and data type to the superclass. It creates a RichField bound to itself
 * for each parent element and offers the table through getValueSet. Values with either of the two
 * high bits set (64 to 255) have no entry, and printUnknownEntity renders such a value as a hex
 * literal marked unknown.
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

/**
 * Template for the first flag byte; apart from the static INSTANCE it declares no fields of its
 * own, so everything it knows is what the constructor hands to RichFieldTpl plus the Values table.
 */
public class RCDFlgs1Tpl extends RichFieldTpl {
    /**
     * Each constant's text is built bit by bit from the low six bits: 0x20 picks new or current
     * inline, 0x10 new or current baseline, 0x08 given or standard font, 0x04 text suppression on
     * or off, 0x02 field or record RCD, and 0x01 fixed data or not. The constant name repeats
     * those six bits after Bxx, where xx stands for the two high bits that no entry sets.
     */
    public static enum Values implements L2RichValueEntity {
        /**
         * Constants run in ascending order from 0 to 63, which is also the order values() returns
         * them in. The label writes this byte as the first two hex digits of a six-digit pattern,
         * and RCDFlgs2Tpl's labels fill the middle two.
         */
        Bxx000000(ValueFactory.createValue( 0), "x'00xxxx' - Use current inline, Use current baseline, Use standard font, NO text suppression, Record RCD, NO fixed data"),
        Bxx000001(ValueFactory.createValue( 1), "x'01xxxx' - Use current inline, Use current baseline, Use standard font, NO text suppression, Record RCD, Fixed data"),
        Bxx000010(ValueFactory.createValue( 2), "x'02xxxx' - Use current inline, Use current baseline, Use standard font, NO text suppression, Field RCD, NO fixed data"),
        Bxx000011(ValueFactory.createValue( 3), "x'03xxxx' - Use current inline, Use current baseline, Use standard font, NO text suppression, Field RCD, Fixed data"),
        Bxx000100(ValueFactory.createValue( 4), "x'04xxxx' - Use current inline, Use current baseline, Use standard font, Text suppression, Record RCD, NO fixed data"),
        Bxx000101(ValueFactory.createValue( 5), "x'05xxxx' - Use current inline, Use current baseline, Use standard font, Text suppression, Record RCD, Fixed data"),
        Bxx000110(ValueFactory.createValue( 6), "x'06xxxx' - Use current inline, Use current baseline, Use standard font, Text suppression, Field RCD, NO fixed data"),
        Bxx000111(ValueFactory.createValue( 7), "x'07xxxx' - Use current inline, Use current baseline, Use standard font, Text suppression, Field RCD, Fixed data"),

        Bxx001000(ValueFactory.createValue( 8), "x'08xxxx' - Use current inline, Use current baseline, Use given font, NO text suppression, Record RCD, NO fixed data"),
        Bxx001001(ValueFactory.createValue( 9), "x'09xxxx' - Use current inline, Use current baseline, Use given font, NO text suppression, Record RCD, Fixed data"),
        Bxx001010(ValueFactory.createValue(10), "x'0Axxxx' - Use current inline, Use current baseline, Use given font, NO text suppression, Field RCD, NO fixed data"),
        Bxx001011(ValueFactory.createValue(11), "x'0Bxxxx' - Use current inline, Use current baseline, Use given font, NO text suppression, Field RCD, Fixed data"),
        Bxx001100(ValueFactory.createValue(12), "x'0Cxxxx' - Use current inline, Use current baseline, Use given font, Text suppression, Record RCD, NO fixed data"),
        Bxx001101(ValueFactory.createValue(13), "x'0Dxxxx' - Use current inline, Use current baseline, Use given font, Text suppression, Record RCD, Fixed data"),
        Bxx001110(ValueFactory.createValue(14), "x'0Exxxx' - Use current inline, Use current baseline, Use given font, Text suppression, Field RCD, NO fixed data"),
        Bxx001111(ValueFactory.createValue(15), "x'0Fxxxx' - Use current inline, Use current baseline, Use given font, Text suppression, Field RCD, Fixed data"),

        Bxx010000(ValueFactory.createValue(16), "x'10xxxx' - Use current inline, Set new baseline, Use standard font, NO text suppression, Record RCD, NO fixed data"),
        Bxx010001(ValueFactory.createValue(17), "x'11xxxx' - Use current inline, Set new baseline, Use standard font, NO text suppression, Record RCD, Fixed data"),
        Bxx010010(ValueFactory.createValue(18), "x'12xxxx' - Use current inline, Set new baseline, Use standard font, NO text suppression, Field RCD, NO fixed data"),
        Bxx010011(ValueFactory.createValue(19), "x'13xxxx' - Use current inline, Set new baseline, Use standard font, NO text suppression, Field RCD, Fixed data"),
        Bxx010100(ValueFactory.createValue(20), "x'14xxxx' - Use current inline, Set new baseline, Use standard font, Text suppression, Record RCD, NO fixed data"),
        Bxx010101(ValueFactory.createValue(21), "x'15xxxx' - Use current inline, Set new baseline, Use standard font, Text suppression, Record RCD, Fixed data"),
        Bxx010110(ValueFactory.createValue(22), "x'16xxxx' - Use current inline, Set new baseline, Use standard font, Text suppression, Field RCD, NO fixed data"),
        Bxx010111(ValueFactory.createValue(23), "x'17xxxx' - Use current inline, Set new baseline, Use standard font, Text suppression, Field RCD, Fixed data"),

        Bxx011000(ValueFactory.createValue(24), "x'18xxxx' - Use current inline, Set new baseline, Use given font, NO text suppression, Record RCD, NO fixed data"),
        Bxx011001(ValueFactory.createValue(25), "x'19xxxx' - Use current inline, Set new baseline, Use given font, NO text suppression, Record RCD, Fixed data"),
        Bxx011010(ValueFactory.createValue(26), "x'1Axxxx' - Use current inline, Set new baseline, Use given font, NO text suppression, Field RCD, NO fixed data"),
        Bxx011011(ValueFactory.createValue(27), "x'1Bxxxx' - Use current inline, Set new baseline, Use given font, NO text suppression, Field RCD, Fixed data"),
        Bxx011100(ValueFactory.createValue(28), "x'1Cxxxx' - Use current inline, Set new baseline, Use given font, Text suppression, Record RCD, NO fixed data"),
        Bxx011101(ValueFactory.createValue(29), "x'1Dxxxx' - Use current inline, Set new baseline, Use given font, Text suppression, Record RCD, Fixed data"),
        Bxx011110(ValueFactory.createValue(30), "x'1Exxxx' - Use current inline, Set new baseline, Use given font, Text suppression, Field RCD, NO fixed data"),
        Bxx011111(ValueFactory.createValue(31), "x'1Fxxxx' - Use current inline, Set new baseline, Use given font, Text suppression, Field RCD, Fixed data"),

        Bxx100000(ValueFactory.createValue(32), "x'20xxxx' - Set new inline, Use current baseline, Use standard font, NO text suppression, Record RCD, NO fixed data"),
        Bxx100001(ValueFactory.createValue(33), "x'21xxxx' - Set new inline, Use current baseline, Use standard font, NO text suppression, Record RCD, Fixed data"),
        Bxx100010(ValueFactory.createValue(34), "x'22xxxx' - Set new inline, Use current baseline, Use standard font, NO text suppression, Field RCD, NO fixed data"),
        Bxx100011(ValueFactory.createValue(35), "x'23xxxx' - Set new inline, Use current baseline, Use standard font, NO text suppression, Field RCD, Fixed data"),
        Bxx100100(ValueFactory.createValue(36), "x'24xxxx' - Set new inline, Use current baseline, Use standard font, Text suppression, Record RCD, NO fixed data"),
        Bxx100101(ValueFactory.createValue(37), "x'25xxxx' - Set new inline, Use current baseline, Use standard font, Text suppression, Record RCD, Fixed data"),
        Bxx100110(ValueFactory.createValue(38), "x'26xxxx' - Set new inline, Use current baseline, Use standard font, Text suppression, Field RCD, NO fixed data"),
        Bxx100111(ValueFactory.createValue(39), "x'27xxxx' - Set new inline, Use current baseline, Use standard font, Text suppression, Field RCD, Fixed data"),

        Bxx101000(ValueFactory.createValue(40), "x'28xxxx' - Set new inline, Use current baseline, Use given font, NO text suppression, Record RCD, NO fixed data"),
        Bxx101001(ValueFactory.createValue(41), "x'29xxxx' - Set new inline, Use current baseline, Use given font, NO text suppression, Record RCD, Fixed data"),
        Bxx101010(ValueFactory.createValue(42), "x'2Axxxx' - Set new inline, Use current baseline, Use given font, NO text suppression, Field RCD, NO fixed data"),
        Bxx101011(ValueFactory.createValue(43), "x'2Bxxxx' - Set new inline, Use current baseline, Use given font, NO text suppression, Field RCD, Fixed data"),
        Bxx101100(ValueFactory.createValue(44), "x'2Cxxxx' - Set new inline, Use current baseline, Use given font, Text suppression, Record RCD, NO fixed data"),
        /**
         * Worked example: 45 = 0x2D = binary 101101. 0x20 is set, giving Set new inline; 0x10 is
         * clear, giving Use current baseline; 0x08 is set, giving Use given font; 0x04 is set,
         * giving Text suppression; 0x02 is clear, giving Record RCD; and 0x01 is set, giving Fixed
         * data.
         */
        Bxx101101(ValueFactory.createValue(45), "x'2Dxxxx' - Set new inline, Use current baseline, Use given font, Text suppression, Record RCD, Fixed data"),
        Bxx101110(ValueFactory.createValue(46), "x'2Exxxx' - Set new inline, Use current baseline, Use given font, Text suppression, Field RCD, NO fixed data"),
        Bxx101111(ValueFactory.createValue(47), "x'2Fxxxx' - Set new inline, Use current baseline, Use given font, Text suppression, Field RCD, Fixed data"),

        Bxx110000(ValueFactory.createValue(48), "x'30xxxx' - Set new inline, Set new baseline, Use standard font, NO text suppression, Record RCD, NO fixed data"),
        Bxx110001(ValueFactory.createValue(49), "x'31xxxx' - Set new inline, Set new baseline, Use standard font, NO text suppression, Record RCD, Fixed data"),
        Bxx110010(ValueFactory.createValue(50), "x'32xxxx' - Set new inline, Set new baseline, Use standard font, NO text suppression, Field RCD, NO fixed data"),
        Bxx110011(ValueFactory.createValue(51), "x'33xxxx' - Set new inline, Set new baseline, Use standard font, NO text suppression, Field RCD, Fixed data"),
        Bxx110100(ValueFactory.createValue(52), "x'34xxxx' - Set new inline, Set new baseline, Use standard font, Text suppression, Record RCD, NO fixed data"),
        Bxx110101(ValueFactory.createValue(53), "x'35xxxx' - Set new inline, Set new baseline, Use standard font, Text suppression, Record RCD, Fixed data"),
        Bxx110110(ValueFactory.createValue(54), "x'36xxxx' - Set new inline, Set new baseline, Use standard font, Text suppression, Field RCD, NO fixed data"),
        Bxx110111(ValueFactory.createValue(55), "x'37xxxx' - Set new inline, Set new baseline, Use standard font, Text suppression, Field RCD, Fixed data"),

        Bxx111000(ValueFactory.createValue(56), "x'38xxxx' - Set new inline, Set new baseline, Use given font, NO text suppression, Record RCD, NO fixed data"),
        Bxx111001(ValueFactory.createValue(57), "x'39xxxx' - Set new inline, Set new baseline, Use given font, NO text suppression, Record RCD, Fixed data"),
        Bxx111010(ValueFactory.createValue(58), "x'3Axxxx' - Set new inline, Set new baseline, Use given font, NO text suppression, Field RCD, NO fixed data"),
        Bxx111011(ValueFactory.createValue(59), "x'3Bxxxx' - Set new inline, Set new baseline, Use given font, NO text suppression, Field RCD, Fixed data"),
        Bxx111100(ValueFactory.createValue(60), "x'3Cxxxx' - Set new inline, Set new baseline, Use given font, Text suppression, Record RCD, NO fixed data"),
        Bxx111101(ValueFactory.createValue(61), "x'3Dxxxx' - Set new inline, Set new baseline, Use given font, Text suppression, Record RCD, Fixed data"),
        Bxx111110(ValueFactory.createValue(62), "x'3Exxxx' - Set new inline, Set new baseline, Use given font, Text suppression, Field RCD, NO fixed data"),
        Bxx111111(ValueFactory.createValue(63), "x'3Fxxxx' - Set new inline, Set new baseline, Use given font, Text suppression, Field RCD, Fixed data");

        /**
         * Value this entry stands for, made once through ValueFactory when the enum class is
         * initialised and never reassigned.
         */
        private final L2RichValue<?> value;
        /**
         * Text returned unchanged by both getDescription and printValue.
         */
        private final String description;

        Values( L2RichValue<?> value, String description ) {
            this.value = value;
            this.description = description;
        }

        @Override public L2RichValue<?> getValue() {
            return this.value;
        }

        @Override public String getDescription() {
            return this.description;
        }

        /**
         * Returns the same text as getDescription, so either way of printing an entry shows one
         * identical label.
         */
        public String printValue() {
            return this.description;
        }
    }

    /**
     * Shared template built when the class loads; the constructor is still public, so other
     * instances can be made, each set up the same way.
     */
    public static final RCDFlgs1Tpl INSTANCE = new RCDFlgs1Tpl();

    public RCDFlgs1Tpl() {
        // The field is read as a one-byte unsigned integer, so raw values range from 0 to 255, of
        // which only 0 to 63 have an entry in Values.
        super( "RCDFlgs1", "Control Flags (Bits 0-7)", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
    }

    /**
     * Builds a new RichField on every call, tied to the given parent and to this template; nothing
     * is cached, so each call yields a distinct field object.
     */
    @Override public RichField instantiate( L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }

    /**
     * Enum.values() returns a new copy of the constant array on each call, so a caller that
     * changes the returned array does not alter the table.
     */
    public L2RichValueEntity[] getValueSet() {
        return Values.values();
    }

    /**
     * Fallback text for a value with no table entry: the raw value is formatted as hex between x'
     * and ' and followed by " - (unknown)". L2Exception is declared here and passed up to the
     * caller unchanged.
     */
    public String printUnknownEntity( L2RichValue<?> value ) throws L2Exception {
        return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
    }
}
