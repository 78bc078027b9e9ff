/*
 * Describes a one-byte unsigned control-flags field and names every flag combination it knows. The
 * nested Values enum pairs each number with a readable description; getValueSet hands those
 * entries out, and printUnknownEntity renders a byte as hex tagged unknown. Each description reads
 * five flags from the byte: 64 picks compatibility over full TRC, 32 set text color over default
 * color, 16 conditional processing, 8 named resource objects, and 4 relative over absolute
 * position. The 32 entries cover every combination of those five bits, which matches the five bits
 * the label counts.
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

public class LNDFlgs3Tpl extends RichFieldTpl {
    /**
     * Value table for the flags byte. Every value is a multiple of 4 from 0 to 124, so a byte with
     * bit value 1, 2 or 128 set matches no entry. When adding or changing an entry, keep its
     * number, the hex in its description and its flag words in step with each other.
     */
    public enum Values implements L2RichValueEntity {

        /**
         * Worked case: 0 has no flag bits set, so every choice takes its first option: full TRC,
         * default color, no conditional processing, no named resource objects and absolute
         * position.
         */
        B00000000(
                ValueFactory.createValue(0),
        "x'xx00' - Use full TRC, Default color, NO conditional processing, NO named resource objects, Absolute position"),
        B00000100(
                ValueFactory.createValue(4),
                "x'xx04' - Use full TRC, Default color, NO conditional processing, NO named resource objects, Relative position"),
        B00001000(
                ValueFactory.createValue(8),
                "x'xx08' - Use full TRC, Default color, NO conditional processing, Incl. named resource objects, Absolute position"),
        B00001100(
                ValueFactory.createValue(12),
                "x'xx0C' - Use full TRC, Default color, NO conditional processing, Incl. named resource objects, Relative position"),
        B00010000(
                ValueFactory.createValue(16),
                "x'xx10' - Use full TRC, Default color, Conditional processing, NO named resource objects, Absolute position"),
        B00010100(
                ValueFactory.createValue(20),
                "x'xx14' - Use full TRC, Default color, Conditional processing, NO named resource objects, Relative position"),
        B00011000(
                ValueFactory.createValue(24),
                "x'xx18' - Use full TRC, Default color, Conditional processing, Incl. named resource objects, Absolute position"),
        B00011100(
                ValueFactory.createValue(28),
                "x'xx1C' - Use full TRC, Default color, Conditional processing, Incl. named resource objects, Relative position"),
        B00100000(
                ValueFactory.createValue(32),
                "x'xx20' - Use full TRC, Set text color, NO conditional processing, NO named resource objects, Absolute position"),
        B00100100(
                ValueFactory.createValue(36),
                "x'xx24' - Use full TRC, Set text color, NO conditional processing, NO named resource objects, Relative position"),
        B00101000(
                ValueFactory.createValue(40),
                "x'xx28' - Use full TRC, Set text color, NO conditional processing, Incl. named resource objects, Absolute position"),
        /**
         * Worked case: 44 = 32 + 8 + 4, which reads as set text color, named resource objects and
         * relative position. Full TRC and no conditional processing follow because 64 and 16 are
         * clear, and 44 is 2C in hex, as the description shows.
         */
        B00101100(
                ValueFactory.createValue(44),
                "x'xx2C' - Use full TRC, Set text color, NO conditional processing, Incl. named resource objects, Relative position"),
        B00110000(
                ValueFactory.createValue(48),
                "x'xx30' - Use full TRC, Set text color, Conditional processing, NO named resource objects, Absolute position"),
        B00110100(
                ValueFactory.createValue(52),
                "x'xx34' - Use full TRC, Set text color, Conditional processing, NO named resource objects, Relative position"),
        B00111000(
                ValueFactory.createValue(56),
                "x'xx38' - Use full TRC, Set text color, Conditional processing, Incl. named resource objects, Absolute position"),
        B00111100(
                ValueFactory.createValue(60),
                "x'xx3C' - Use full TRC, Set text color, Conditional processing, Incl. named resource objects, Relative position"),
        B01000000(
                ValueFactory.createValue(64),
                "x'xx40' - Use compatibility TRC, Default color, NO conditional processing, NO named resource objects, Absolute position"),
        B01000100(
                ValueFactory.createValue(68),
                "x'xx44' - Use compatibility TRC, Default color, NO conditional processing, NO named resource objects, Relative position"),
        B01001000(
                ValueFactory.createValue(72),
                "x'xx48' - Use compatibility TRC, Default color, NO conditional processing, Incl. named resource objects, Absolute position"),
        B01001100(
                ValueFactory.createValue(76),
                "x'xx4C' - Use compatibility TRC, Default color, NO conditional processing, Incl. named resource objects, Relative position"),
        B01010000(
                ValueFactory.createValue(80),
                "x'xx50' - Use compatibility TRC, Default color, Conditional processing, NO named resource objects, Absolute position"),
        B01010100(
                ValueFactory.createValue(84),
                "x'xx54' - Use compatibility TRC, Default color, Conditional processing, NO named resource objects, Relative position"),
        B01011000(
                ValueFactory.createValue(88),
                "x'xx58' - Use compatibility TRC, Default color, Conditional processing, Incl. named resource objects, Absolute position"),
        B01011100(
                ValueFactory.createValue(92),
                "x'xx5C' - Use compatibility TRC, Default color, Conditional processing, Incl. named resource objects, Relative position"),
        B01100000(
                ValueFactory.createValue(96),
                "x'xx60' - Use compatibility TRC, Set text color, NO conditional processing, NO named resource objects, Absolute position"),
        B01100100(
                ValueFactory.createValue(100),
                "x'xx64' - Use compatibility TRC, Set text color, NO conditional processing, NO named resource objects, Relative position"),
        B01101000(
                ValueFactory.createValue(104),
                "x'xx68' - Use compatibility TRC, Set text color, NO conditional processing, Incl. named resource objects, Absolute position"),
        B01101100(
                ValueFactory.createValue(108),
                "x'xx6C' - Use compatibility TRC, Set text color, NO conditional processing, Incl. named resource objects, Relative position"),
        B01110000(
                ValueFactory.createValue(112),
                "x'xx70' - Use compatibility TRC, Set text color, Conditional processing, NO named resource objects, Absolute position"),
        B01110100(
                ValueFactory.createValue(116),
                "x'xx74' - Use compatibility TRC, Set text color, Conditional processing, NO named resource objects, Relative position"),
        B01111000(
                ValueFactory.createValue(120),
                "x'xx78' - Use compatibility TRC, Set text color, Conditional processing, Incl. named resource objects, Absolute position"),
        B01111100(
                ValueFactory.createValue(124),
                "x'xx7C' - Use compatibility TRC, Set text color, Conditional processing, Incl. named resource objects, Relative position");

        /**
         * Numeric value built by ValueFactory from the int given in the constant's declaration.
         */
        private final L2RichValue<?> value;
        /**
         * Readable text for this value, beginning with its hex form.
         */
        private final String description;

        Values(L2RichValue<?> value, String description) {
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
         * Returns the same text as getDescription, so both views of an entry always agree.
         */
        public String printValue() {
            return description;
        }
    }

    /**
     * Shared instance; the public constructor still allows further instances.
     */
    public static final LNDFlgs3Tpl INSTANCE = new LNDFlgs3Tpl();

    /**
     * Passes the name, the label, a one-byte fixed length and the unsigned binary integer datatype
     * to the base template.
     */
    public LNDFlgs3Tpl() {
        super("LNDFlgs3", "Control Flags (Bits 9-13)", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
    }

    @Override
    public RichField instantiate(L2ParentElement parent) {
        return new RichField(parent, this);
    }

    /**
     * Returns all 32 entries in declaration order, since Enum.values() keeps that order.
     */
    public L2RichValueEntity[] getValueSet() {
        return Values.values();
    }

    /**
     * Formats the raw long as hex through ValueHelper with width argument 1, matching the one-byte
     * fixed length, between x' and ', followed by " - (unknown)".
     */
    public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
        return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
    }
}
