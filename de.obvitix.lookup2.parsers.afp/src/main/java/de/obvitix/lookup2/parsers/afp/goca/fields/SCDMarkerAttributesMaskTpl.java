/*
 * Describes a two-byte unsigned mask in which four flag bits, bits 8, 11, 12 and 14, select which
 * marker attributes are set, with one enum entry for each of the 16 combinations of them. Any
 * other set bit makes the value match no entry, and printUnknownEntity gives its text. instantiate
 * yields an SCDMask, which stores the value in the parse context under SCDMask.
 */
package de.obvitix.lookup2.parsers.afp.goca.fields;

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

public class SCDMarkerAttributesMaskTpl extends RichFieldTpl {

    /**
     * Each value is the constant's eight-bit pattern times 256, so the pattern forms the high
     * byte. Only bits 6, 4, 3 and 0 of that pattern are ever set, meaning Marker cell-size, Marker
     * precision, Marker set and Marker symbol. The description shows only these four digits, with
     * dashes between them.
     */
    public enum FlagValues implements L2RichValueEntity {
        B00000000(ValueFactory.createValue(0 * 256), "-0-00-0 - All Default"),
        B00000001(ValueFactory.createValue(1 * 256), "-0-00-1 - Set Marker symbol"),
        B00001000(ValueFactory.createValue(8 * 256), "-0-01-0 - Set Marker set"),
        B00001001(ValueFactory.createValue(9 * 256), "-0-01-1 - Set Marker set & Marker symbol"),
        B00010000(ValueFactory.createValue(16 * 256), "-0-10-0 - Set Marker precision"),
        B00010001(ValueFactory.createValue(17 * 256), "-0-10-1 - Set Marker precision & Marker symbol"),
        B00011000(ValueFactory.createValue(24 * 256), "-0-11-0 - Set Marker precision & Marker set"),
        B00011001(ValueFactory.createValue(25 * 256), "-0-11-1 - Set Marker precision & Marker set & Marker symbol"),
        /**
         * Cell-size alone: 64 * 256 = 16384 = 0x4000, which is bit 14 of the field.
         */
        B01000000(ValueFactory.createValue(64 * 256), "-1-00-0 - Set Marker cell-size"),
        B01000001(ValueFactory.createValue(65 * 256), "-1-00-1 - Set Marker cell-size & Marker symbol"),
        B01001000(ValueFactory.createValue(72 * 256), "-1-01-0 - Set Marker cell-size & Marker set"),
        B01001001(ValueFactory.createValue(73 * 256), "-1-01-1 - Set Marker cell-size & Marker set & Marker symbol"),
        B01010000(ValueFactory.createValue(80 * 256), "-1-10-0 - Set Marker cell-size & Marker precision"),
        B01010001(ValueFactory.createValue(81 * 256), "-1-10-1 - Set Marker cell-size & Marker precision & Marker symbol"),
        B01011000(ValueFactory.createValue(88 * 256), "-1-11-0 - Set Marker cell-size & Marker precision & Marker set"),
        /**
         * All four flags: 89 * 256 = 22784 = 0x5900.
         */
        B01011001(ValueFactory.createValue(89 * 256), "-1-11-1 - Set Marker cell-size & Marker precision & Marker set & Marker symbol");

        private final L2RichValue<?> value;
        private final String description;

        FlagValues(L2RichValue<?> value, String description) {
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

        public String printValue() {
            // Prints the description alone, since it already carries the flag digits.
            return description;
        }
    }

    public static final SCDMarkerAttributesMaskTpl INSTANCE = new SCDMarkerAttributesMaskTpl();

    public SCDMarkerAttributesMaskTpl() {
        super("Mask", null, FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
    }

    @Override
    public RichField instantiate(L2ParentElement parentElement) {
        return new SCDMask(parentElement, this);
    }

    public L2RichValueEntity[] getValueSet() {
        return FlagValues.values();
    }

    public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
        // Fallback for unlisted values, for example 0x0200 with bit 9 set: the value as hex
        // between x' and ', followed by - (unknown).
        return ValueHelper.longToHexString(value.asLong(), 2, null, "x'", "'") + " - (unknown)";
    }

}
