/*
 * Defines a two-byte function set identifier field read as BinaryInteger.UBIN, with one known
 * value, 0x8000, listed in DCAFunctionSetValues. printValue shows a known entry as hex with its
 * description, and printUnknownEntity shows any other value as hex tagged (unknown).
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

public class DCAFnSetTpl extends RichFieldTpl {
    public static final DCAFnSetTpl INSTANCE = new DCAFnSetTpl();
    
    /**
     * The single entry is the two-byte value with only the top bit set; any other value, such as
     * 0x0001, matches no entry here.
     */
    public enum DCAFunctionSetValues implements L2RichValueEntity {
        X8000(ValueFactory.createValue(0x8000L), "MO:DCA");
        
        private final L2RichValue<?> value;
        private final String description;
        
        private DCAFunctionSetValues(L2RichValue<?> value, String description) {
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
         * Passes width 2 to suit the two-byte field, then appends " - MO:DCA".
         */
        public String printValue() {
            return ValueHelper.longToHexString(this.value.asLong(), 2, null, "x'", "'") + " - " + this.description;
        }
    }
    
    public DCAFnSetTpl(){
        super("DcaFnSet", "Function set identifier", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
    }
    
    /**
     * Gives each parent its own RichField, while all of them share this one template instance.
     */
    @Override
    public RichField instantiate(L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }
    
    /**
     * Lists DCAFunctionSetValues as the only known values.
     */
    public L2RichValueEntity[] getValueSet() {
        return DCAFunctionSetValues.values();
    }
    
    public String printUnknownEntity(L2RichValue<?> value)
            throws L2Exception {
        return ValueHelper.longToHexString(value.asLong(), 8, null, "x'", "'") + " - (unknown)";
    }
}
