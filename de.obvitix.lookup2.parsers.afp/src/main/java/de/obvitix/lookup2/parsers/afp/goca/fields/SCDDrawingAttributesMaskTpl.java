/*
 * Describes a two-byte unsigned mask whose five flag bits, bits 11 through 15, select which
 * drawing attributes are set, with one enum entry for each listed combination. printUnknownEntity
 * prints values that match no entry. instantiate yields an SCDMask, which also stores the read
 * value in the parse context under SCDMask.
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

public class SCDDrawingAttributesMaskTpl extends RichFieldTpl {

    /**
     * Each value is the five-bit pattern times 2048, written as an even multiple of 1024, which
     * places the pattern in bits 11 to 15. Read from left to right, the bits mean Color, a bit
     * that no entry sets, Foreground mix, Background mix and Overprint settings. Only the 16
     * patterns with that second bit clear are listed.
     */
    public enum FlagValues implements L2RichValueEntity {
        B00000(ValueFactory.createValue(0), "00000 - All Default"),
        /**
         * Lowest flag: 2 * 1024 = 2048 = 0x0800, which is bit 11.
         */
        B00001(ValueFactory.createValue(2 * 1024), "00001 - Set Overprint settings"),
        B00010(ValueFactory.createValue(4 * 1024), "00010 - Set Background mix"),
        B00011(ValueFactory.createValue(6 * 1024), "00011 - Set Background mix & Overprint settings"),
        B00100(ValueFactory.createValue(8 * 1024), "00100 - Set Foreground mix"),
        B00101(ValueFactory.createValue(10 * 1024), "00101 - Set Foreground mix & Overprint settings"),
        B00110(ValueFactory.createValue(12 * 1024), "00110 - Set Foreground mix & Background mix"),
        B00111(ValueFactory.createValue(14 * 1024), "00111 - Set Foreground mix & Background mix & Overprint settings"),
        /**
         * Color alone: 32 * 1024 = 32768 = 0x8000, which is bit 15. A value with bit 14 set, such
         * as 0x4000, matches no entry.
         */
        B10000(ValueFactory.createValue(32 * 1024), "10000 - Set Color"),
        B10001(ValueFactory.createValue(34 * 1024), "10001 - Set Color & Overprint settings"),
        B10010(ValueFactory.createValue(36 * 1024), "10010 - Set Color & Background mix"),
        B10011(ValueFactory.createValue(38 * 1024), "10011 - Set Color & Background mix & Overprint settings"),
        B10100(ValueFactory.createValue(40 * 1024), "10100 - Set Color & Foreground mix"),
        B10101(ValueFactory.createValue(42 * 1024), "10101 - Set Color & Foreground mix & Overprint settings"),
        B10110(ValueFactory.createValue(44 * 1024), "10110 - Set Color & Foreground mix & Background mix"),
        B10111(ValueFactory.createValue(46 * 1024), "10111 - Set Color & Foreground mix & Background mix & Overprint settings");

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

        /**
         * Prints only the description, which already starts with the five-bit pattern.
         */
        public String printValue() {
            return description;
        }
    }

    public static final SCDDrawingAttributesMaskTpl INSTANCE = new SCDDrawingAttributesMaskTpl();

    public SCDDrawingAttributesMaskTpl() {
        super("Mask", null, FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
    }

    @Override
    public RichField instantiate(L2ParentElement parentElement) {
        // Uses SCDMask instead of RichField so that the value is published to the context after
        // reading.
        return new SCDMask(parentElement, this);
    }

    public L2RichValueEntity[] getValueSet() {
        return FlagValues.values();
    }

    public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
        return ValueHelper.longToHexString(value.asLong(), 2, null, "x'", "'") + " - (unknown)";
    }

}
