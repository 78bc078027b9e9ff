/*
 * Models a one-byte object class flags field whose meaning sits in its two highest bits.
 * matchingEntity masks the raw byte to those bits before the inherited lookup, so any byte reduces
 * to one of the four patterns held by ClassFlgsValues. printValue shows the entry's description,
 * which already starts with the bit pattern.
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

public class ClassFlgsTpl extends RichFieldTpl {
    public static final ClassFlgsTpl INSTANCE   = new ClassFlgsTpl();
    
    /**
     * Each entry sets or clears only bit 7 and bit 6, and all lower bits are zero, so an entry can
     * compare equal to a masked value.
     */
    public enum ClassFlgsValues implements L2RichValueEntity {
        B00(ValueFactory.createValue(0b00000000L), "00-.. Public resource object, save"),
        B01(ValueFactory.createValue(0b01000000L), "01-.. Public resource object, do NOT save"),
        B10(ValueFactory.createValue(0b10000000L), "10-.. Private resource object, save"),
        B11(ValueFactory.createValue(0b11000000L), "11-.. Private resource object, do NOT save");
        
        private final L2RichValue<?> value;
        private final String description;
        
        private ClassFlgsValues(L2RichValue<?> value, String description) {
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
         * Returns the description alone because it already begins with the two-bit pattern, such
         * as 01-.. for B01.
         */
        public String printValue() {
            return this.description;
        }
    }
    
    public ClassFlgsTpl(){
        super("ClassFlgs", "Object class flags", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
    }
    
    @Override
    public RichField instantiate(L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }
    
    /**
     * Example: byte 0x5A is 01011010; ANDing it with 0b11000000 leaves 01000000, which equals the
     * value of B01. The cast throws ClassCastException if the value passed in is not a LongValue.
     */
    @Override
    public L2RichValueEntity matchingEntity(L2RichValue<?> valueToTest) {
        // keep only the two most significant bits (left side)
        return super.matchingEntity(((LongValue)valueToTest).binaryAnd(0b11000000));
    }
    
    public L2RichValueEntity[] getValueSet() {
        return ClassFlgsValues.values();
    }
    
    public String printUnknownEntity(L2RichValue<?> value)
            throws L2Exception {
        return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
    }
    
}
