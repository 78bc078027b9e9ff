/*
 * Handles a one-byte substitution-rule field with a single known value, 0x01, described by
 * ColSubstValues. printValue and printUnknownEntity both print the value as hex between x' and ',
 * followed either by a description or by (unknown).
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

public class ColSubTpl extends RichFieldTpl {
    public static final ColSubTpl INSTANCE = new ColSubTpl();
    
    /**
     * Holds one entry, so any other byte has no matching entry here.
     */
    public enum ColSubstValues implements L2RichValueEntity {
        X01(ValueFactory.createValue(0x01), "Permitted/Presentation system defaults");
        
        private final L2RichValue<?> value;
        private final String description;
        
        private ColSubstValues(L2RichValue<?> value, String description) {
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
         * Width 1 matches the one-byte field; the result joins the hex form, a " - " separator and
         * the description.
         */
        public String printValue() {
            return ValueHelper.longToHexString(this.value.asLong(), 1, null, "x'", "'") + " - " + this.description;
        }
    }
    
    public ColSubTpl(){
        super("ColSub", "Substitution rule", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
    }
    
    /**
     * Creates a separate RichField per parent while all of them share this template.
     */
    @Override
    public RichField instantiate(L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }
    
    /**
     * Returns the enum's values, which is a fresh array on each call, so callers cannot change the
     * shared set through it.
     */
    public L2RichValueEntity[] getValueSet() {
        return ColSubstValues.values();
    }
    
    public String printUnknownEntity(L2RichValue<?> value)
            throws L2Exception {
        return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
    }
    
}
