/*
 * Template for the LENGTH_1 LocFlgs field, which maps locale syntax flags onto eighteen
 * combinations of language, script and region code lengths. Before lookup, matchingEntity clears
 * every bit outside the mask 0x76 and passes the result to the base matching against
 * LocFlgsValues, so set reserved bits do not change which entity is chosen. printUnknownEntity
 * writes other values as hex text followed by ' - (unknown)'.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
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

public class LocFlgsTpl extends RichFieldTpl {

    /**
     * Each constant's name spells bits 7 to 1 of the flag byte, and its value is that pattern with
     * bit 0 cleared; for example, B0101011 is binary 0101 0110, which is 86. The leading groups of
     * each description repeat the language, script and region bits.
     */
    public enum LocFlgsValues implements L2RichValueEntity {

        B0000000(ValueFactory.createValue(0L), "000-0-000-.. Language code not specified, script code not specified, region code not specified"),
        B0000010(ValueFactory.createValue(4L), "000-0-010-.. Language code not specified, script code not specified, 2-char region code"),
        B0000011(ValueFactory.createValue(6L), "000-0-011-.. Language code not specified, script code not specified, 3-char region code"),
        B0001000(ValueFactory.createValue(16L), "000-1-000-.. Language code not specified, 4-char script code, region code not specified"),
        B0001010(ValueFactory.createValue(20L), "000-1-010-.. Language code not specified, 4-char script code, 2-char region code"),
        B0001011(ValueFactory.createValue(22L), "000-1-011-.. Language code not specified, 4-char script code, 3-char region code"),
        B0100000(ValueFactory.createValue(64L), "010-0-000-.. 2-char language code, script code not specified, region code not specified"),
        B0100010(ValueFactory.createValue(68L), "010-0-010-.. 2-char language code, script code not specified, 2-char region code"),
        B0100011(ValueFactory.createValue(70L), "010-0-011-.. 2-char language code, script code not specified, 3-char region code"),
        B0101000(ValueFactory.createValue(80L), "010-1-000-.. 2-char language code, 4-char script code, region code not specified"),
        B0101010(ValueFactory.createValue(84L), "010-1-010-.. 2-char language code, 4-char script code, 2-char region code"),
        B0101011(ValueFactory.createValue(86L), "010-1-011-.. 2-char language code, 4-char script code, 3-char region code"),
        B0110000(ValueFactory.createValue(96L), "011-0-000-.. 3-char language code, script code not specified, region code not specified"),
        B0110010(ValueFactory.createValue(100L), "011-0-010-.. 3-char language code, script code not specified, 2-char region code"),
        B0110011(ValueFactory.createValue(102L), "011-0-011-.. 3-char language code, script code not specified, 3-char region code"),
        B0111000(ValueFactory.createValue(112L), "011-1-000-.. 3-char language code, 4-char script code, region code not specified"),
        B0111010(ValueFactory.createValue(116L), "011-1-010-.. 3-char language code, 4-char script code, 2-char region code"),
        B0111011(ValueFactory.createValue(118L), "011-1-011-.. 3-char language code, 4-char script code, 3-char region code");

        private final L2RichValue<?> value;
        private final String description;

        LocFlgsValues(L2RichValue<?> value, String description) {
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
         * Returns only the description, with no hex prefix, because the description already begins
         * with the bit pattern.
         */
        public String printValue() {
            return description;
        }

    }

    public final static LocFlgsTpl INSTANCE = new LocFlgsTpl();

    public LocFlgsTpl() {
        super("LocFlgs", "Locale syntax flags", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
    }

    @Override
    public RichField instantiate(L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }

    /**
     * The mask 0x76 keeps the two language bits (0x40, 0x20), the script bit (0x10) and the two
     * region bits (0x04, 0x02), and it clears 0x80, 0x08 and 0x01. For example, raw 0x57 (87)
     * becomes 0x56 (86) and matches B0101011. Region bits 01, as in 0x02, match no constant. The
     * cast requires a LongValue and throws a ClassCastException for any other type.
     */
    @Override
    public L2RichValueEntity matchingEntity(L2RichValue<?> valueToTest) {
        /*
         * The reserved bits are masked out before matching.
         */
        return super.matchingEntity(((LongValue) valueToTest).binaryAnd(0x76));
    }

    public L2RichValueEntity[] getValueSet() {
        return LocFlgsValues.values();
    }

    public String printUnknownEntity(final L2RichValue<?> value) throws L2Exception {
        return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
    }

}
