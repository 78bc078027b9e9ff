/*
 * Describes a one-byte font information field in which the first two bits decide between MICR and
 * non-MICR printing and where the font file may be placed. matchingEntity masks off the lower six
 * bits, so the inherited lookup sees one of 0x00, 0x40, 0x80 or 0xC0, the values of the four
 * FontDescriptorValues entries. printValue returns only the description, which starts with the bit
 * pattern.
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

public class DOFtFlagsTpl extends RichFieldTpl {

    public static final DOFtFlagsTpl INSTANCE   = new DOFtFlagsTpl();
    
    /**
     * The values are written in hex here: 0x40 is 01000000 and 0xC0 is 11000000, the same patterns
     * the other flag templates write in binary.
     */
    public enum FontDescriptorValues implements L2RichValueEntity {
        B00(ValueFactory.createValue(0x00), "B0-0-.. - Non-MICR printing, font can be placed anywhere"),
        B01(ValueFactory.createValue(0x40), "B0-1-.. - Non-MICR printing, font file in Resource group"),
        B10(ValueFactory.createValue(0x80), "B1-0-.. - MICR printing, font can be placed anywhere"),
        B11(ValueFactory.createValue(0xC0), "B1-1-.. - MICR printing, font file in Resource group");
        
        private final L2RichValue<?> value;
        private final String description;
        
        private FontDescriptorValues(L2RichValue<?> value, String description) {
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
        
        public String printValue() {
            return this.description;
        }
    }
    
    public DOFtFlagsTpl(){
        super("DOFtFlgs", "Additional font information", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
    }
    
    @Override
    public RichField instantiate(L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }
    
    /**
     * Example: 0x8F is 10001111; the AND with 0b11000000 leaves 0x80, which is B10, MICR printing
     * with the font placeable anywhere. A value that is not a LongValue fails the cast.
     */
    @Override
    public L2RichValueEntity matchingEntity(L2RichValue<?> valueToTest) {
        // keep only the two most significant bits (left side)
        return super.matchingEntity(((LongValue)valueToTest).binaryAnd(0b11000000));
    }
    
    public L2RichValueEntity[] getValueSet() {
        return FontDescriptorValues.values();
    }
    
    /**
     * Formats the given value in hex with width 1, between x' and ', followed by (unknown).
     */
    public String printUnknownEntity(L2RichValue<?> value)
            throws L2Exception {
        return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
    }
}
