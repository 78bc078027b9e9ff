/*
 * Describes a one-byte unsigned binary field named XMDFlgs1, along with a table of 64 known values
 * that each pair a number with readable flag text. The constructor passes the field's name, label,
 * length constant and binary type to RichFieldTpl. instantiate binds a new RichField to a parent
 * element and this template. getValueSet exposes the enum table of known values, and
 * printUnknownEntity formats any value as hex followed by an unknown marker. Neither the shared
 * INSTANCE nor the enum constants hold state that changes after creation.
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
 * XMDFlgs1 - Control Flags (Bits 0-7), one byte, unsigned binary.
 * One value entry exists for every combination of the six lower flag bits.
 */
public class XMDFlgs1Tpl extends RichFieldTpl {

    /**
     * Known values of the byte, in ascending order from 0x00 to 0x3F, one for each combination of
     * the six low bits. Each constant's name is Bxx followed by those six bits. The two high bits
     * are always clear, so a byte of 0x40 or above equals none of these values. Each description
     * starts with the byte in hex followed by xxxx, then lists six flag settings.
     */
    public static enum Values implements L2RichValueEntity {

        /**
         * Bit meanings, as read from the descriptions: 0x20 switches Use current inline to Set new
         * inline, 0x10 switches Use current baseline to Set new baseline, 0x08 switches Use
         * standard font to Use given font, 0x04 turns on Text suppression, 0x02 switches Element
         * XMD to Field XMD, and 0x01 turns on Fixed data. With all six clear, this entry shows
         * every default.
         */
        Bxx000000(
                ValueFactory.createValue(0x00),
                "x'00xxxx' - Use current inline, Use current baseline, Use standard font, NO text suppression, Element XMD, NO fixed data"),
        /**
         * Only bit 0x01 differs from the entry above, turning NO fixed data into Fixed data; even
         * values always read NO fixed data and odd values Fixed data.
         */
        Bxx000001(
                ValueFactory.createValue(0x01),
                "x'01xxxx' - Use current inline, Use current baseline, Use standard font, NO text suppression, Element XMD, Fixed data"),
        /**
         * Bit 0x02 switches Element XMD to Field XMD, so the list runs in pairs: two Element
         * entries, then two Field entries, repeating.
         */
        Bxx000010(
                ValueFactory.createValue(0x02),
                "x'02xxxx' - Use current inline, Use current baseline, Use standard font, NO text suppression, Field XMD, NO fixed data"),
        Bxx000011(
                ValueFactory.createValue(0x03),
                "x'03xxxx' - Use current inline, Use current baseline, Use standard font, NO text suppression, Field XMD, Fixed data"),
        /**
         * Bit 0x04 turns on Text suppression, so suppression alternates in blocks of four entries:
         * 0x00 to 0x03 off, 0x04 to 0x07 on, 0x08 to 0x0B off, and so on.
         */
        Bxx000100(
                ValueFactory.createValue(0x04),
                "x'04xxxx' - Use current inline, Use current baseline, Use standard font, Text suppression, Element XMD, NO fixed data"),
        Bxx000101(
                ValueFactory.createValue(0x05),
                "x'05xxxx' - Use current inline, Use current baseline, Use standard font, Text suppression, Element XMD, Fixed data"),
        Bxx000110(
                ValueFactory.createValue(0x06),
                "x'06xxxx' - Use current inline, Use current baseline, Use standard font, Text suppression, Field XMD, NO fixed data"),
        Bxx000111(
                ValueFactory.createValue(0x07),
                "x'07xxxx' - Use current inline, Use current baseline, Use standard font, Text suppression, Field XMD, Fixed data"),
        /**
         * Bit 0x08 is set here for the first time: Use given font replaces Use standard font, and
         * the three lower bits repeat the sequence of 0x00 to 0x07.
         */
        Bxx001000(
                ValueFactory.createValue(0x08),
                "x'08xxxx' - Use current inline, Use current baseline, Use given font, NO text suppression, Element XMD, NO fixed data"),
        Bxx001001(
                ValueFactory.createValue(0x09),
                "x'09xxxx' - Use current inline, Use current baseline, Use given font, NO text suppression, Element XMD, Fixed data"),
        Bxx001010(
                ValueFactory.createValue(0x0A),
                "x'0Axxxx' - Use current inline, Use current baseline, Use given font, NO text suppression, Field XMD, NO fixed data"),
        Bxx001011(
                ValueFactory.createValue(0x0B),
                "x'0Bxxxx' - Use current inline, Use current baseline, Use given font, NO text suppression, Field XMD, Fixed data"),
        Bxx001100(
                ValueFactory.createValue(0x0C),
                "x'0Cxxxx' - Use current inline, Use current baseline, Use given font, Text suppression, Element XMD, NO fixed data"),
        Bxx001101(
                ValueFactory.createValue(0x0D),
                "x'0Dxxxx' - Use current inline, Use current baseline, Use given font, Text suppression, Element XMD, Fixed data"),
        Bxx001110(
                ValueFactory.createValue(0x0E),
                "x'0Exxxx' - Use current inline, Use current baseline, Use given font, Text suppression, Field XMD, NO fixed data"),
        Bxx001111(
                ValueFactory.createValue(0x0F),
                "x'0Fxxxx' - Use current inline, Use current baseline, Use given font, Text suppression, Field XMD, Fixed data"),
        /**
         * Bit 0x10 is set from here to 0x1F, so Set new baseline replaces Use current baseline
         * while the lower four bits cycle as before.
         */
        Bxx010000(
                ValueFactory.createValue(0x10),
                "x'10xxxx' - Use current inline, Set new baseline, Use standard font, NO text suppression, Element XMD, NO fixed data"),
        Bxx010001(
                ValueFactory.createValue(0x11),
                "x'11xxxx' - Use current inline, Set new baseline, Use standard font, NO text suppression, Element XMD, Fixed data"),
        Bxx010010(
                ValueFactory.createValue(0x12),
                "x'12xxxx' - Use current inline, Set new baseline, Use standard font, NO text suppression, Field XMD, NO fixed data"),
        Bxx010011(
                ValueFactory.createValue(0x13),
                "x'13xxxx' - Use current inline, Set new baseline, Use standard font, NO text suppression, Field XMD, Fixed data"),
        Bxx010100(
                ValueFactory.createValue(0x14),
                "x'14xxxx' - Use current inline, Set new baseline, Use standard font, Text suppression, Element XMD, NO fixed data"),
        Bxx010101(
                ValueFactory.createValue(0x15),
                "x'15xxxx' - Use current inline, Set new baseline, Use standard font, Text suppression, Element XMD, Fixed data"),
        Bxx010110(
                ValueFactory.createValue(0x16),
                "x'16xxxx' - Use current inline, Set new baseline, Use standard font, Text suppression, Field XMD, NO fixed data"),
        Bxx010111(
                ValueFactory.createValue(0x17),
                "x'17xxxx' - Use current inline, Set new baseline, Use standard font, Text suppression, Field XMD, Fixed data"),
        Bxx011000(
                ValueFactory.createValue(0x18),
                "x'18xxxx' - Use current inline, Set new baseline, Use given font, NO text suppression, Element XMD, NO fixed data"),
        Bxx011001(
                ValueFactory.createValue(0x19),
                "x'19xxxx' - Use current inline, Set new baseline, Use given font, NO text suppression, Element XMD, Fixed data"),
        Bxx011010(
                ValueFactory.createValue(0x1A),
                "x'1Axxxx' - Use current inline, Set new baseline, Use given font, NO text suppression, Field XMD, NO fixed data"),
        Bxx011011(
                ValueFactory.createValue(0x1B),
                "x'1Bxxxx' - Use current inline, Set new baseline, Use given font, NO text suppression, Field XMD, Fixed data"),
        Bxx011100(
                ValueFactory.createValue(0x1C),
                "x'1Cxxxx' - Use current inline, Set new baseline, Use given font, Text suppression, Element XMD, NO fixed data"),
        Bxx011101(
                ValueFactory.createValue(0x1D),
                "x'1Dxxxx' - Use current inline, Set new baseline, Use given font, Text suppression, Element XMD, Fixed data"),
        Bxx011110(
                ValueFactory.createValue(0x1E),
                "x'1Exxxx' - Use current inline, Set new baseline, Use given font, Text suppression, Field XMD, NO fixed data"),
        Bxx011111(
                ValueFactory.createValue(0x1F),
                "x'1Fxxxx' - Use current inline, Set new baseline, Use given font, Text suppression, Field XMD, Fixed data"),
        /**
         * Bit 0x20 is set for every remaining entry, so all of them read Set new inline; otherwise
         * they repeat the pattern of 0x00 to 0x1F in the same order.
         */
        Bxx100000(
                ValueFactory.createValue(0x20),
                "x'20xxxx' - Set new inline, Use current baseline, Use standard font, NO text suppression, Element XMD, NO fixed data"),
        Bxx100001(
                ValueFactory.createValue(0x21),
                "x'21xxxx' - Set new inline, Use current baseline, Use standard font, NO text suppression, Element XMD, Fixed data"),
        Bxx100010(
                ValueFactory.createValue(0x22),
                "x'22xxxx' - Set new inline, Use current baseline, Use standard font, NO text suppression, Field XMD, NO fixed data"),
        Bxx100011(
                ValueFactory.createValue(0x23),
                "x'23xxxx' - Set new inline, Use current baseline, Use standard font, NO text suppression, Field XMD, Fixed data"),
        Bxx100100(
                ValueFactory.createValue(0x24),
                "x'24xxxx' - Set new inline, Use current baseline, Use standard font, Text suppression, Element XMD, NO fixed data"),
        Bxx100101(
                ValueFactory.createValue(0x25),
                "x'25xxxx' - Set new inline, Use current baseline, Use standard font, Text suppression, Element XMD, Fixed data"),
        Bxx100110(
                ValueFactory.createValue(0x26),
                "x'26xxxx' - Set new inline, Use current baseline, Use standard font, Text suppression, Field XMD, NO fixed data"),
        Bxx100111(
                ValueFactory.createValue(0x27),
                "x'27xxxx' - Set new inline, Use current baseline, Use standard font, Text suppression, Field XMD, Fixed data"),
        Bxx101000(
                ValueFactory.createValue(0x28),
                "x'28xxxx' - Set new inline, Use current baseline, Use given font, NO text suppression, Element XMD, NO fixed data"),
        Bxx101001(
                ValueFactory.createValue(0x29),
                "x'29xxxx' - Set new inline, Use current baseline, Use given font, NO text suppression, Element XMD, Fixed data"),
        Bxx101010(
                ValueFactory.createValue(0x2A),
                "x'2Axxxx' - Set new inline, Use current baseline, Use given font, NO text suppression, Field XMD, NO fixed data"),
        Bxx101011(
                ValueFactory.createValue(0x2B),
                "x'2Bxxxx' - Set new inline, Use current baseline, Use given font, NO text suppression, Field XMD, Fixed data"),
        Bxx101100(
                ValueFactory.createValue(0x2C),
                "x'2Cxxxx' - Set new inline, Use current baseline, Use given font, Text suppression, Element XMD, NO fixed data"),
        /**
         * Worked example: 0x2D = 0x20 + 0x08 + 0x04 + 0x01, giving Set new inline, Use given font,
         * Text suppression and Fixed data. The clear bits 0x10 and 0x02 leave Use current baseline
         * and Element XMD.
         */
        Bxx101101(
                ValueFactory.createValue(0x2D),
                "x'2Dxxxx' - Set new inline, Use current baseline, Use given font, Text suppression, Element XMD, Fixed data"),
        Bxx101110(
                ValueFactory.createValue(0x2E),
                "x'2Exxxx' - Set new inline, Use current baseline, Use given font, Text suppression, Field XMD, NO fixed data"),
        Bxx101111(
                ValueFactory.createValue(0x2F),
                "x'2Fxxxx' - Set new inline, Use current baseline, Use given font, Text suppression, Field XMD, Fixed data"),
        /**
         * Both 0x20 and 0x10 are set for the last sixteen entries, so each pairs Set new inline
         * with Set new baseline.
         */
        Bxx110000(
                ValueFactory.createValue(0x30),
                "x'30xxxx' - Set new inline, Set new baseline, Use standard font, NO text suppression, Element XMD, NO fixed data"),
        Bxx110001(
                ValueFactory.createValue(0x31),
                "x'31xxxx' - Set new inline, Set new baseline, Use standard font, NO text suppression, Element XMD, Fixed data"),
        Bxx110010(
                ValueFactory.createValue(0x32),
                "x'32xxxx' - Set new inline, Set new baseline, Use standard font, NO text suppression, Field XMD, NO fixed data"),
        Bxx110011(
                ValueFactory.createValue(0x33),
                "x'33xxxx' - Set new inline, Set new baseline, Use standard font, NO text suppression, Field XMD, Fixed data"),
        Bxx110100(
                ValueFactory.createValue(0x34),
                "x'34xxxx' - Set new inline, Set new baseline, Use standard font, Text suppression, Element XMD, NO fixed data"),
        Bxx110101(
                ValueFactory.createValue(0x35),
                "x'35xxxx' - Set new inline, Set new baseline, Use standard font, Text suppression, Element XMD, Fixed data"),
        Bxx110110(
                ValueFactory.createValue(0x36),
                "x'36xxxx' - Set new inline, Set new baseline, Use standard font, Text suppression, Field XMD, NO fixed data"),
        Bxx110111(
                ValueFactory.createValue(0x37),
                "x'37xxxx' - Set new inline, Set new baseline, Use standard font, Text suppression, Field XMD, Fixed data"),
        Bxx111000(
                ValueFactory.createValue(0x38),
                "x'38xxxx' - Set new inline, Set new baseline, Use given font, NO text suppression, Element XMD, NO fixed data"),
        Bxx111001(
                ValueFactory.createValue(0x39),
                "x'39xxxx' - Set new inline, Set new baseline, Use given font, NO text suppression, Element XMD, Fixed data"),
        Bxx111010(
                ValueFactory.createValue(0x3A),
                "x'3Axxxx' - Set new inline, Set new baseline, Use given font, NO text suppression, Field XMD, NO fixed data"),
        Bxx111011(
                ValueFactory.createValue(0x3B),
                "x'3Bxxxx' - Set new inline, Set new baseline, Use given font, NO text suppression, Field XMD, Fixed data"),
        Bxx111100(
                ValueFactory.createValue(0x3C),
                "x'3Cxxxx' - Set new inline, Set new baseline, Use given font, Text suppression, Element XMD, NO fixed data"),
        Bxx111101(
                ValueFactory.createValue(0x3D),
                "x'3Dxxxx' - Set new inline, Set new baseline, Use given font, Text suppression, Element XMD, Fixed data"),
        Bxx111110(
                ValueFactory.createValue(0x3E),
                "x'3Exxxx' - Set new inline, Set new baseline, Use given font, Text suppression, Field XMD, NO fixed data"),
        /**
         * Last constant, with all six low bits set, so every flag shows its non-default text; the
         * semicolon after it ends the constant list, and the members below follow it.
         */
        Bxx111111(ValueFactory.createValue(0x3F),
                "x'3Fxxxx' - Set new inline, Set new baseline, Use given font, Text suppression, Field XMD, Fixed data");

        /**
         * Number this constant stands for, built by ValueFactory from its int literal once, when
         * the enum constants are created.
         */
        private final L2RichValue<?> value;
        /**
         * Text shown for this value; its leading part uses the same x' prefix and ' suffix that
         * printUnknownEntity passes for values without an entry.
         */
        private final String          description;

        /**
         * Stores both arguments as given; as with any enum constructor, it runs once per constant,
         * during class initialisation.
         */
        private Values(final L2RichValue<?> value, final String description) {
            this.value = value;
            this.description = description;
        }

        /**
         * Returns the number this entry stands for, as created in the constant list.
         */
        @Override
        public L2RichValue<?> getValue() {
            return this.value;
        }

        /**
         * Returns the full flag text of this entry, including its hex prefix.
         */
        @Override
        public String getDescription() {
            return this.description;
        }

        /**
         * Returns the same text as getDescription, with no further formatting.
         */
        public String printValue() {
            return this.description;
        }

    }

    /**
     * Shared template created when the class is initialised; the constructor is public, so further
     * instances can still be made.
     */
    public static final XMDFlgs1Tpl INSTANCE = new XMDFlgs1Tpl();

    /**
     * Passes the field name, its label, the length constant FixedLengthTpl.LENGTH_1 and the type
     * BinaryInteger.UBIN to RichFieldTpl. The value table is not handed over here and is reached
     * only through getValueSet.
     */
    public XMDFlgs1Tpl() {
        super("XMDFlgs1", "Control Flags (Bits 0-7)",
                        FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);

    }

    /**
     * Returns a new RichField on every call, built from the given parent element and this
     * template.
     */
    @Override
    public RichField instantiate(final L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }

    /**
     * Returns Values.values(), which in Java is a new array of all 64 constants in declaration
     * order on each call, so changing the returned array does not affect later calls.
     */
    public L2RichValueEntity[] getValueSet() {
        return Values.values();
    }

    /**
     * Formats the value through ValueHelper.longToHexString with the prefix x' and the suffix ',
     * then appends " - (unknown)". An L2Exception raised while converting or formatting is not
     * caught here and reaches the caller.
     */
    public String printUnknownEntity(final L2RichValue<?> value) throws L2Exception {
        return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
    }

}
