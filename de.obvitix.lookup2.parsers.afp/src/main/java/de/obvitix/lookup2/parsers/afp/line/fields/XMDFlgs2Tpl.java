/*
 * Describes a one-byte unsigned binary field named XMDFlgs2, along with a table of 16 known values
 * that each pair a number with readable flag text. The constructor gives RichFieldTpl the name,
 * label, length constant and binary type, and instantiate returns a new RichField for a parent
 * element. getValueSet exposes the table, and printUnknownEntity formats any value as hex with an
 * unknown marker.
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
 * XMDFlgs2 - Control Flags (Bits 8-15), one byte, unsigned binary.
 * The entries cover the XMD kind, conditional processing and the inline and
 * baseline positioning flags.
 */
public class XMDFlgs2Tpl extends RichFieldTpl {

    /**
     * Known values in ascending order, each a multiple of four from 0x00 to 0x3C, so only bits
     * 0x04 to 0x20 vary. A byte with either of the two low bits set, such as 0x05, or any byte of
     * 0x40 and above, equals none of them.
     */
    public static enum Values implements L2RichValueEntity {

        /**
         * From the descriptions: 0x20 switches Element XMD to Attribute XMD, 0x10 turns on
         * conditional processing, 0x08 makes the inline position relative, and 0x04 makes the
         * baseline position relative.
         */
        Bxx0000xx(ValueFactory.createValue(0x00),
                        "x'xx00xx' - Element XMD, NO conditional processing, Absolute inline position, Absolute baseline position"),
        Bxx0001xx(ValueFactory.createValue(0x04),
                        "x'xx04xx' - Element XMD, NO conditional processing, Absolute inline position, Relative baseline position"),
        Bxx0010xx(ValueFactory.createValue(0x08),
                        "x'xx08xx' - Element XMD, NO conditional processing, Relative inline position, Absolute baseline position"),
        Bxx0011xx(ValueFactory.createValue(0x0C),
                        "x'xx0Cxx' - Element XMD, NO conditional processing, Relative inline position, Relative baseline position"),
        Bxx0100xx(ValueFactory.createValue(0x10),
                        "x'xx10xx' - Element XMD, Conditional processing, Absolute inline position, Absolute baseline position"),
        Bxx0101xx(ValueFactory.createValue(0x14),
                        "x'xx14xx' - Element XMD, Conditional processing, Absolute inline position, Relative baseline position"),
        Bxx0110xx(ValueFactory.createValue(0x18),
                        "x'xx18xx' - Element XMD, Conditional processing, Relative inline position, Absolute baseline position"),
        Bxx0111xx(ValueFactory.createValue(0x1C),
                        "x'xx1Cxx' - Element XMD, Conditional processing, Relative inline position, Relative baseline position"),
        Bxx1000xx(ValueFactory.createValue(0x20),
                        "x'xx20xx' - Attribute XMD, NO conditional processing, Absolute inline position, Absolute baseline position"),
        Bxx1001xx(ValueFactory.createValue(0x24),
                        "x'xx24xx' - Attribute XMD, NO conditional processing, Absolute inline position, Relative baseline position"),
        Bxx1010xx(ValueFactory.createValue(0x28),
                        "x'xx28xx' - Attribute XMD, NO conditional processing, Relative inline position, Absolute baseline position"),
        /**
         * Worked example: 0x2C = 0x20 + 0x08 + 0x04 gives Attribute XMD, NO conditional
         * processing, Relative inline position and Relative baseline position, because bit 0x10 is
         * clear.
         */
        Bxx1011xx(ValueFactory.createValue(0x2C),
                        "x'xx2Cxx' - Attribute XMD, NO conditional processing, Relative inline position, Relative baseline position"),
        Bxx1100xx(ValueFactory.createValue(0x30),
                        "x'xx30xx' - Attribute XMD, Conditional processing, Absolute inline position, Absolute baseline position"),
        Bxx1101xx(ValueFactory.createValue(0x34),
                        "x'xx34xx' - Attribute XMD, Conditional processing, Absolute inline position, Relative baseline position"),
        Bxx1110xx(ValueFactory.createValue(0x38),
                        "x'xx38xx' - Attribute XMD, Conditional processing, Relative inline position, Absolute baseline position"),
        /**
         * Last entry, with all four varying bits set; Java allows the trailing comma before the
         * semicolon, and it adds no constant.
         */
        Bxx1111xx(ValueFactory.createValue(0x3C),
                        "x'xx3Cxx' - Attribute XMD, Conditional processing, Relative inline position, Relative baseline position"), ;

        /**
         * Number this constant stands for, built once by ValueFactory when the constants are
         * created.
         */
        private final L2RichValue<?> value;
        private final String          description;

        private Values(final L2RichValue<?> value, final String description) {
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
         * Returns the same text as getDescription.
         */
        public String printValue() {
            return this.description;
        }

    }

    /**
     * Shared template created during class initialisation; the public constructor still allows
     * other instances.
     */
    public static final XMDFlgs2Tpl INSTANCE = new XMDFlgs2Tpl();

    public XMDFlgs2Tpl() {
        super("XMDFlgs2", "Control Flags (Bits 8-15)",
                        FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);

    }

    /**
     * Returns a new RichField on every call, built from the given parent and this template.
     */
    @Override
    public RichField instantiate(final L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }

    /**
     * Returns a new copy of the 16 constants in declaration order on each call.
     */
    public L2RichValueEntity[] getValueSet() {
        return Values.values();
    }

    /**
     * Formats the value as hex with the prefix x' and the suffix ', then appends " - (unknown)";
     * any L2Exception raised on the way is not caught here.
     */
    public String printUnknownEntity(final L2RichValue<?> value) throws L2Exception {
        return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
    }

}
