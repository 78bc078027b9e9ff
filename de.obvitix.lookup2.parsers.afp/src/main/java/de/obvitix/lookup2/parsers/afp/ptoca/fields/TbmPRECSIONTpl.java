/*
 * Describes a field of fixed length one, read with the BinaryInteger.UBIN datatype, whose value is
 * mapped to one of two named entries. PrecisionValues supplies the value set. matchingEntity masks
 * the read value before the inherited lookup. The two print methods render a matched or an
 * unmatched value as a hex string followed by a description.
 */
package de.obvitix.lookup2.parsers.afp.ptoca.fields;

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

public class TbmPRECSIONTpl extends RichFieldTpl {

    /**
     * Each constant pairs a long value created through ValueFactory with its description, and
     * getValueSet exposes exactly these two as the known entries.
     */
    public static enum PrecisionValues implements L2RichValueEntity {
        X00(ValueFactory.createValue(0L) , "Character simulation/substitution is NOT allowed"),
        X01(ValueFactory.createValue(1L) , "Character simulation/substitution is allowed");

        private final L2RichValue<?> value; 
        private final String description;

        PrecisionValues(L2RichValue<?> value, String description) {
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
         * Renders the stored value as hex wrapped in x' and ', then appends a dash and the
         * description.
         */
        public String printValue() {
            return ValueHelper.longToHexString(value.asLong() , 1 , null , "x'" , "'")+" - "+description;
        }
    };

    
    /**
     * Shared ready-made template, although the public constructor still allows further instances.
     */
    public static final TbmPRECSIONTpl INSTANCE = new TbmPRECSIONTpl();
    
    public TbmPRECSIONTpl() {
        super("PRECSION", "Precision", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
    }
    
    @Override
    public RichField instantiate(L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }
    
    public L2RichValueEntity[] getValueSet() {
        return PrecisionValues.values();
    }
    
    /**
     * Raw values that differ only above the low nibble still match. For example, 0x21 (33) masked
     * with 15 gives 1 and resolves to X01, while 0x12 gives 2, which no constant holds. The
     * argument must be a LongValue, or the cast throws.
     */
    @Override
    public L2RichValueEntity matchingEntity(L2RichValue<?> valueToTest) {
        // only the low four bits carry the precision value
        return super.matchingEntity(((LongValue) valueToTest).binaryAnd(15L));
    }
    
    /**
     * Uses the same hex layout as printValue but ends in (unknown) instead of a description.
     */
    public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
        return ValueHelper.longToHexString(value.asLong(), 1 , null , "x'" , "'") +" - (unknown)";
    }
}
