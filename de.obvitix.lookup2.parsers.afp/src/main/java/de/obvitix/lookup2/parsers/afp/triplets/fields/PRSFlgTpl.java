/*
 * Defines the PRSFlg flag field, where only the two high-order bits of the single value select one
 * of four PRSFlagValues entries. matchingEntity masks the tested value before the superclass
 * lookup, so the low six bits never affect which entry is chosen. Known entries print their
 * description alone, and printUnknownEntity prints other values as hex with an (unknown) tag.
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

public class PRSFlgTpl extends RichFieldTpl {
    
    public enum PRSFlagValues implements L2RichValueEntity {
        
    	/**
    	 * Each code sets only bits 7 and 6 (0x00, 0x40, 0x80, 0xC0), which are exactly the values
    	 * the 0xC0 mask can produce, so every masked value has an entry.
    	 */
    	B00(ValueFactory.createValue(0x00L), "00... - Intended for viewing and indexing"),
		B01(ValueFactory.createValue(0x40L), "01... - Intended for viewing only"),
		B10(ValueFactory.createValue(0x80L), "10... - To be indexed only"),
		B11(ValueFactory.createValue(0xC0L), "11... - Neither intended for viewing nor indexing");

        private final L2RichValue<?> value;
        private final String description;
        
        private PRSFlagValues(L2RichValue<?> value, String description) {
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

		public String printValue() {
			// Omits the hex code, because each description already begins with the bit pattern,
			// e.g. '01...'.
			return description;
		}
    
    }
    
    public static final PRSFlgTpl INSTANCE = new PRSFlgTpl(); 

    public PRSFlgTpl() {
        super(
                "PRSFlg",
                "Object presentation flags",
                FixedLengthTpl.LENGTH_1,
                BinaryInteger.UBIN);
    }

    @Override
    public RichField instantiate(L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }
    
    // Only the two high-order bits take part in matching
    @Override
    public L2RichValueEntity matchingEntity(L2RichValue<?> valueToTest) {
    	// The cast requires a LongValue; any other L2RichValue throws ClassCastException. Example:
    	// 0x5A AND 0xC0 gives 0x40, which equals the code of B01.
    	return super.matchingEntity(((LongValue) valueToTest).binaryAnd(0xC0));
    }

    public L2RichValueEntity[] getValueSet() {
        return PRSFlagValues.values();
    }

	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}

}
