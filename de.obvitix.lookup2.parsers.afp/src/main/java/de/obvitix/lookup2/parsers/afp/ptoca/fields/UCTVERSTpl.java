/*
 * Declares the UCTVERS field of fixed length one, read with the BinaryInteger.UBIN datatype, whose
 * value set holds a single entry for value 1. Unlike the precision field, it does not override
 * matchingEntity, so the read value reaches the inherited lookup unmasked. printUnknownEntity
 * formats values that no entry covers.
 */
package de.obvitix.lookup2.parsers.afp.ptoca.fields;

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

public class UCTVERSTpl extends RichFieldTpl {

    /**
     * Only one constant exists, so 1 is the single known value; any other value, such as 2, has no
     * constant.
     */
    public static enum DirectionValues implements L2RichValueEntity {
        X01(ValueFactory.createValue(1L) , "Base level");
        
        private final L2RichValue<?> value; 
        private final String description;

        DirectionValues(L2RichValue<?> value, String description) {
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
         * Produces the hex form of the value in x' and ' quotes, then a dash and the description.
         */
        public String printValue() {
            return ValueHelper.longToHexString(value.asLong() , 1 , null , "x'" , "'")+" - "+description;
        }
    };

    
    public static final UCTVERSTpl INSTANCE = new UCTVERSTpl();
    
    public UCTVERSTpl() {
        super("UCTVERS", "Version level", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
    }
    
    @Override
    public RichField instantiate(L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }
    
    /**
     * The array returned here has one element, so the known set for this field is just X01.
     */
    public L2RichValueEntity[] getValueSet() {
        return DirectionValues.values();
    }
    
    /**
     * Uses the same hex layout as printValue but ends in (unknown) rather than a description.
     */
    public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
        return ValueHelper.longToHexString(value.asLong(), 1 , null , "x'" , "'") +" - (unknown)";
    }
}
