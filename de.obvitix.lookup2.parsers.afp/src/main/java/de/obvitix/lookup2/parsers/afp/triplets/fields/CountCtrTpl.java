/*
 * Handles a one-byte page count control field whose four known codes, 0 to 3, are listed in
 * CountControlValues. Unlike the flag templates, no mask is applied before matching. Known and
 * unknown values are both printed as hex between x' and ', followed by the description or by
 * (unknown).
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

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

public class CountCtrTpl extends RichFieldTpl {
    public static final CountCtrTpl INSTANCE = new CountCtrTpl();
    
    /**
     * Each code fills the whole byte; for example, a byte of 2 pairs with X02, Continue, while 4
     * has no entry.
     */
    public enum CountControlValues implements L2RichValueEntity {
        X00(ValueFactory.createValue(0), "Stop"),
        X01(ValueFactory.createValue(1), "Resume"),
        X02(ValueFactory.createValue(2), "Continue"),
        X03(ValueFactory.createValue(3), "Reset");
        
        private final L2RichValue<?> value;
        private final String description;
        
        private CountControlValues(L2RichValue<?> value, String description) {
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
         * Example: X03 prints its hex form with width 1 followed by " - Reset".
         */
        public String printValue() {
            return ValueHelper.longToHexString(this.value.asLong(), 1, null, "x'", "'") + " - " + this.description;
        }
    }
    
    public CountCtrTpl(){
        super("CountCtr", "Page count control", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
    }
    
    @Override
    public RichField instantiate(L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }
    
    public L2RichValueEntity[] getValueSet() {
        return CountControlValues.values();
    }
    
    /**
     * Width 1 keeps the hex form of an unknown value as wide as that of a known one.
     */
    public String printUnknownEntity(L2RichValue<?> value)
            throws L2Exception {
        return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
    }
}
