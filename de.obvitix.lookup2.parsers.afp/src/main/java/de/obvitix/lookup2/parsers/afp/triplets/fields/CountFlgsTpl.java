/*
 * Models a one-byte mixed-mode page count flags field whose first two bits choose whether MO:DCA
 * pages and constant pages are counted. matchingEntity masks the byte to those bits and hands the
 * result to the inherited lookup, which can then match one of the four LocFlgsValues entries.
 * printValue returns the entry's description, which is already prefixed with its bit pattern.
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

public class CountFlgsTpl extends RichFieldTpl {
    public static final CountFlgsTpl INSTANCE = new CountFlgsTpl();
    
    /**
     * As the four descriptions show, bit 7 set means MO:DCA pages are counted and bit 6 set means
     * constant pages are counted.
     */
    public enum LocFlgsValues implements L2RichValueEntity {
        B00(ValueFactory.createValue(0b00000000L), "00-.. Do NOT count MO:DCA pages, do NOT count constant pages"),
        B01(ValueFactory.createValue(0b01000000L), "01-.. Do NOT count MO:DCA pages, count constant pages"),
        B10(ValueFactory.createValue(0b10000000L), "10-.. Count MO:DCA pages, do NOT count constant pages"),
        B11(ValueFactory.createValue(0b11000000L), "11-.. Count MO:DCA pages, count constant pages");
    
        private final L2RichValue<?> value;
        private final String description;
        
        private LocFlgsValues(L2RichValue<?> value, String description) {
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
    
    public CountFlgsTpl(){
        super("CountFlgs", "Mixed-mode data page count flags", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
    }
    
    @Override
    public RichField instantiate(L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }
    
    /**
     * Example: 0xB7 is 10110111; the AND leaves 10000000, which matches B10, so the low six bits
     * never affect the result. The value must be a LongValue or the cast fails.
     */
    @Override
    public L2RichValueEntity matchingEntity(L2RichValue<?> valueToTest) {
        // keep only the two most significant bits (left side)
        return super.matchingEntity(((LongValue)valueToTest).binaryAnd(0b11000000));
    }
    
    public L2RichValueEntity[] getValueSet() {
        return LocFlgsValues.values();
    }
    
    /**
     * Formats a byte as hex with width 1, like the field, between x' and ', ending with (unknown).
     */
    public String printUnknownEntity(L2RichValue<?> value)
            throws L2Exception {
        return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
    }
    
}
