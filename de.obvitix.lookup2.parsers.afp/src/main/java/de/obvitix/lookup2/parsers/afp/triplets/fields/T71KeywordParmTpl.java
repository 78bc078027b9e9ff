/*
 * Names a one-byte unsigned field MixRule and maps its codes 1, 2, 3 and 255 to the mixing rules
 * listed in T71KeywordParmValues. Parsing goes through the shared INSTANCE, whose instantiate
 * creates a RichField per parent element. getValueSet supplies the constants to match. A match
 * prints itself as hex and text, while printUnknownEntity prints a value as hex with "(unknown)".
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

/**
 * <p>(T71KeyTplT triplet)</p>
 */
public class T71KeywordParmTpl extends RichFieldTpl {

	public T71KeywordParmTpl() {
		super("MixRule", "Mixing rule", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}

    public static final T71KeywordParmTpl INSTANCE = new T71KeywordParmTpl();
    
    public RichField instantiate(L2ParentElement parentElement)
    {
        return new RichField(parentElement, this);
    }

	/**
	 * The codes are not contiguous: 4 through 254 have no constant, but 255 (XFF) does. A parsed 4
	 * therefore matches nothing, while 255 is named.
	 */
	public static enum T71KeywordParmValues implements L2RichValueEntity {
    	X01(ValueFactory.createValue(1), "Overpaint"), 
    	X02(ValueFactory.createValue(2), "Underpaint"), 
    	X03(ValueFactory.createValue(3), "Blend"), 
    	XFF(ValueFactory.createValue(255), "MO:DCA default");

    	private final L2RichValue<?> value;
    	private final String description;
    	
        private T71KeywordParmValues(L2RichValue<?> value, String description) {
    		this.value = value;
    		this.description = description;
    	}
        
    	public L2RichValue<?> getValue() {
    		return value;
    	}
    	
        public String getDescription() {
    		return description;
    	}
    	
        /**
         * Formats the value in hex at width 1, wrapped in x' and ', then appends the description.
         * The value 255 of XFF still fits this single byte.
         */
        public String printValue() {
    		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - " + description; 
    	}
    }
	
	public L2RichValueEntity[] getValueSet() {
		return T71KeywordParmValues.values();
	}

	/**
	 * Uses the same one-byte hex form as printValue, with "(unknown)" instead of a description.
	 */
	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}
	
}
