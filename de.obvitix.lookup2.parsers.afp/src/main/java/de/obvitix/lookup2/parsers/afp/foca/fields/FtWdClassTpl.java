/*
 * Describes a one-byte unsigned font width class field, mapping the codes 0x01 to 0x09 to names
 * from ultracondensed to ultraexpanded. getValueSet gives the superclass the nine enum constants.
 * Each constant prints its hex code with its description, and printUnknownEntity supplies text for
 * any other code.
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
 * Font width class
 */
public class FtWdClassTpl extends RichFieldTpl {
	
	/**
	 * Width rises by one step per code, with 0x05 as the medium middle; no constant exists for
	 * 0x00 or for anything above 0x09.
	 */
	public static enum FontWidthValues implements L2RichValueEntity {
		X01(ValueFactory.createValue(0x01),"Ultracondensed","UC"),
		X02(ValueFactory.createValue(0x02),"Extracondensed","EC"),
    	X03(ValueFactory.createValue(0x03),"Condensed","C"),
    	X04(ValueFactory.createValue(0x04),"Semicondensed","SC"),
    	X05(ValueFactory.createValue(0x05),"Medium (normal)","M"),
    	X06(ValueFactory.createValue(0x06),"Semiexpanded","SE"),
    	X07(ValueFactory.createValue(0x07),"Expanded","E"),
    	X08(ValueFactory.createValue(0x08),"Extraexpanded","EE"),
    	X09(ValueFactory.createValue(0x09),"Ultraexpanded","UE");

		private final L2RichValue<?> value;
		private final String description;
		/**
		 * Abbreviation such as "UC" or "M", reachable only through getShortDesc; printValue does
		 * not use it.
		 */
		private final String shortDesc;

		 FontWidthValues(final L2RichValue<?> value, final String description, final String shortDesc) {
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
         * Joins the hex form of the code, at width 1 and wrapped in x' and ', to the description
         * with " - ".
         */
        public String printValue() {
            return ValueHelper.longToHexString(value.asLong(),1,null,"x'","'") + " - " + description;
        }
	}
	
	//instance
	public static final FtWdClassTpl INSTANCE = new FtWdClassTpl();
	
	/**
	 * The registered name "FtWidthClass" differs from the class name; the field is one byte, read
	 * unsigned.
	 */
	public FtWdClassTpl() {
		 super("FtWidthClass", "Font width class", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN );
	}

	/**
	 * Each call creates a new RichField under the given parent, bound to this shared template.
	 */
	@Override
	public RichField instantiate(final L2ParentElement parentElement) {
		return new RichField(parentElement,this);
	}
	
	public L2RichValueEntity[] getValueSet() {
		return FontWidthValues.values();
	}
	
	/**
	 * Same hex layout as printValue but with " - (unknown)" in place of a description.
	 */
	public String printUnknownEntity(final L2RichValue<?> value) throws L2Exception {
		return ValueHelper.longToHexString(value.asLong(),1,null,"x'","'")+" - (unknown)";
	}

}
