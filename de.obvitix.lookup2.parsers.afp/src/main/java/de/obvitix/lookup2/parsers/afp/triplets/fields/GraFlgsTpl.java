/*
 * Defines a graphics flags field template with the LENGTH_1 fixed length and UBIN type. A nested
 * enum lists the four fill-and-boundary combinations, and matchingEntity masks a value before the
 * inherited lookup runs, so bits outside the mask never change the match. Fields are plain
 * RichField objects, and unmatched values print as hex marked unknown.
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

public class GraFlgsTpl extends RichFieldTpl {
	public enum PRSFlagValues implements L2RichValueEntity {
        /**
         * The constants use only 0x00, 0x20, 0x40 and 0x60. A value with its top bit set, e.g.
         * 0xA0, keeps that bit after masking and matches none of the four.
         */
        B000(ValueFactory.createValue(0x00L), "000... - Primitive is NOT filled, boundary NOT drawn"),
        B001(ValueFactory.createValue(0x20L), "001... - Primitive is NOT filled, boundary drawn"),
        B010(ValueFactory.createValue(0x40L), "010... - Primitive is filled, boundary NOT drawn"),
        B011(ValueFactory.createValue(0x60L), "011... - Primitive is filled, boundary drawn");
        
        
        private final L2RichValue<?> value;
        private final String description;
        
        private PRSFlagValues(L2RichValue<?> value, String description){
            this.value = value;
            this.description = description;
        }
        
        @Override
        public L2RichValue<?> getValue(){
            return this.value;
        }
        
        @Override
        public String getDescription(){
            return this.description;
        }
        
        /**
         * Returns only the description, without a hex prefix, because the description already
         * spells out the bit pattern.
         */
        public String printValue(){
            return this.description;
        }
    }
	
	public static final GraFlgsTpl INSTANCE = new GraFlgsTpl();
	
	public GraFlgsTpl(){
		super("GraFlgs", "Graphics flags", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}
	
	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}
	
	// Only the three high-order flag bits select the entity.
	@Override
    public L2RichValueEntity matchingEntity(L2RichValue<?> valueToTest){
        // The cast requires the value to be a LongValue; any other type throws ClassCastException.
        // Example: 0x6F & 0xE0 = 0x60, so B011 matches and the low five bits are ignored.
        return super.matchingEntity(((LongValue)valueToTest).binaryAnd(0xe0));
    }
	
	public L2RichValueEntity[] getValueSet(){
		return PRSFlagValues.values();
	}
	
	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
	    return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}
}
