/*
 * Describes a one-byte unsigned font weight class field, mapping the codes 0x01 to 0x09 to names
 * from ultralight to ultrabold. getValueSet gives the superclass the nine enum constants. Each
 * constant prints its hex code with its description, and printUnknownEntity supplies text for any
 * other code.
 */
package de.obvitix.lookup2.parsers.afp.foca.fields;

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
 * Font weight class
 */
public class FtWtClassTpl extends RichFieldTpl {
	
	/**
	 * Weight rises by one step per code, with 0x05 as medium; no constant covers 0x00 or values
	 * above 0x09.
	 */
	public static enum FontWeightValues implements L2RichValueEntity {
		X01(ValueFactory.createValue(0x01),"Ultralight","UL"),
		X02(ValueFactory.createValue(0x02),"Extralight","EL"),
    	X03(ValueFactory.createValue(0x03),"Light","L"),
    	X04(ValueFactory.createValue(0x04),"Semilight","SL"),
    	X05(ValueFactory.createValue(0x05),"Medium (normal)","M"),
    	X06(ValueFactory.createValue(0x06),"Semibold","SB"),
    	X07(ValueFactory.createValue(0x07),"Bold","B"),
    	X08(ValueFactory.createValue(0x08),"Extrabold","EB"),
    	X09(ValueFactory.createValue(0x09),"Ultrabold","UB");

		private final L2RichValue<?> value;
		private final String description;
		/**
		 * Abbreviation such as "SB" or "UB", returned by getShortDesc and left out of printValue.
		 */
		private final String shortDesc;

		FontWeightValues(final L2RichValue<?> value, final String description, final String shortDesc) {
            this.value = value;
            this.description = description;
            this.shortDesc = shortDesc;
        }

        public L2RichValue<?> getValue() {
            return value;
        }

        public String getDescription() {
            return description;
        }
        
        public String getShortDesc() {
            return shortDesc;
        }

        /**
         * Joins the code in hex at width 1, between x' and ', to the description with " - ".
         */
        public String printValue() {
            return ValueHelper.longToHexString(value.asLong(),1,null,"x'","'") + " - " + description;
        }
	}
	
	//instance
	public static final FtWtClassTpl INSTANCE = new FtWtClassTpl();
	
	/**
	 * Registered under "FtWtClass" as a fixed one-byte unsigned binary integer.
	 */
	public FtWtClassTpl() {
		 super("FtWtClass", "Font weight class", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN );
	}

	/**
	 * Returns a fresh RichField per call, all sharing this template.
	 */
	@Override
	public RichField instantiate(final L2ParentElement parentElement) {
		return new RichField(parentElement,this);
	}
	
	public L2RichValueEntity[] getValueSet() {
		return FontWeightValues.values();
	}
	
	/**
	 * Used for codes that have no constant; it prints the hex form followed by " - (unknown)".
	 */
	public String printUnknownEntity(final L2RichValue<?> value) throws L2Exception {
		return ValueHelper.longToHexString(value.asLong(),1,null,"x'","'")+" - (unknown)";
	}

}
