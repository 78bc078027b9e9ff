/*
 * Template for the one-byte "FntFlgs" field, typed BinaryInteger.UBIN, with a nested enumeration
 * of sixteen flag combinations. matchingEntity masks the incoming value down to the four bits the
 * enumeration uses, then hands it to the superclass matching, so bits outside that mask have no
 * effect on the result. printValue shows only the description, while printUnknownEntity falls back
 * to one-byte hex text.
 */
package de.obvitix.lookup2.parsers.afp.foca.fields;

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

public class FntFlgsTpl extends RichFieldTpl {

    /**
     * Value enumeration of the font use flags
     */
    public enum FontUseFlagsValues implements L2RichValueEntity {
        /**
         * Constant names spell bits 7 down to 1 of the byte, and each description's four-digit
         * prefix spells bits 7, 6, 3 and 1; for example, B0100101 holds 0b01001010, which gives
         * 0-1-1-1. The sixteen constants cover every combination of those four bits, and the eight
         * with bit 3 set are the ones marked [retired].
         */
        B0000000(ValueFactory.createValue(0b00000000L), "0-0-0-0 - Normal printing, complete font, varying raster pattern"),
        B0000001(ValueFactory.createValue(0b00000010L), "0-0-0-1 - Normal printing, complete font, uniform raster pattern"),
        B0100000(ValueFactory.createValue(0b01000000L), "0-1-0-0 - Normal printing, extended font, varying raster pattern"),
        B0100001(ValueFactory.createValue(0b01000010L), "0-1-0-1 - Normal printing, extended font, uniform raster pattern"),
        B1000000(ValueFactory.createValue(0b10000000L), "1-0-0-0 - MICR printing, complete font, varying raster pattern"),
        B1000001(ValueFactory.createValue(0b10000010L), "1-0-0-1 - MICR printing, complete font, uniform raster pattern"),
        B1100000(ValueFactory.createValue(0b11000000L), "1-1-0-0 - MICR printing, extended font, varying raster pattern"),
        B1100001(ValueFactory.createValue(0b11000010L), "1-1-0-1 - MICR printing, extended font, uniform raster pattern"),
        // Retired values
        B0000100(ValueFactory.createValue(0b00001000L), "0-0-1-0 - Normal printing, complete font, varying raster pattern [retired]"),
        B0000101(ValueFactory.createValue(0b00001010L), "0-0-1-1 - Normal printing, complete font, uniform raster pattern [retired]"),
        B0100100(ValueFactory.createValue(0b01001000L), "0-1-1-0 - Normal printing, extended font, varying raster pattern [retired]"),
        B0100101(ValueFactory.createValue(0b01001010L), "0-1-1-1 - Normal printing, extended font, uniform raster pattern [retired]"),
        B1000100(ValueFactory.createValue(0b10001000L), "1-0-1-0 - MICR printing, complete font, varying raster pattern [retired]"),
        B1000101(ValueFactory.createValue(0b10001010L), "1-0-1-1 - MICR printing, complete font, uniform raster pattern [retired]"),
        B1100100(ValueFactory.createValue(0b11001000L), "1-1-1-0 - MICR printing, extended font, varying raster pattern [retired]"),
        B1100101(ValueFactory.createValue(0b11001010L), "1-1-1-1 - MICR printing, extended font, uniform raster pattern [retired]");
        
        private final L2RichValue<?> value;
        private final String description;
        
        private FontUseFlagsValues(final L2RichValue<?> value, final String description) {
            this.value = value;
            this.description = description;
        }

        public L2RichValue<?> getValue() {
            return value;
        }

        public String getDescription() {
            return description;
        }
        
        /**
         * Returns only the description, unlike EncSchemeTpl, which also prints the hex value; the
         * description's leading digits already show the four flag bits.
         */
        public String printValue() {
            return description;
        }
    }
    
    
    /**
     * Singleton access
     */
    public static final FntFlgsTpl INSTANCE = new FntFlgsTpl();
    
    public FntFlgsTpl() {
        super("FntFlgs", "Font use flags", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
    }

    @Override
    public RichField instantiate(L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }

    /**
     * The mask 0b11001010 (0xCA, 202) keeps bits 7, 6, 3 and 1 and clears the rest, so a masked
     * byte always equals the value of exactly one constant. For example, 0x83 (0b10000011) masks
     * to 0b10000010, which is B1000001: MICR printing, complete font, uniform raster pattern.
     */
    @Override
    public L2RichValueEntity matchingEntity(L2RichValue<?> valueToTest) {
        // Requires a LongValue; passing any other L2RichValue implementation throws
        // ClassCastException at this cast.
        LongValue value = (LongValue)valueToTest;
        // Only the flag bits covered by the enumeration take part in matching
        return super.matchingEntity(value.binaryAnd(0b11001010));
    }

    /**
     * Returns the enumeration constants in declaration order, retired ones included.
     */
    public L2RichValueEntity[] getValueSet() {
        return FontUseFlagsValues.values();  // Just use the enumeration
    }

    /**
     * Passes 1 to the hex call to match the field's LENGTH_1, and formats the value exactly as
     * given, without the mask that matchingEntity applies.
     */
    public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
        return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
    }

}
