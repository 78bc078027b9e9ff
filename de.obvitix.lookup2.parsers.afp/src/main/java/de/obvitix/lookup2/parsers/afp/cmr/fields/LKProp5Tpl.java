/*
 * Template for the output color space, read as fixed-width UTF-16BE text and matched against its
 * own list of four-character codes, each paired with a description for display.
 */
package de.obvitix.lookup2.parsers.afp.cmr.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.StringText;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;
import de.obvitix.lookup2.plugins.api.L2Exception;

public class LKProp5Tpl extends RichFieldTpl {
	/**
	 * Known codes; getValueSet hands all of them to the framework, and a value outside the list
	 * falls back to printUnknownEntity.
	 */
	public static enum Values implements L2RichValueEntity {
		RGB (ValueFactory.createValue("RGB@"), "rgbData"),
		GRAY(ValueFactory.createValue("GRAY"), "grayData"),
		CMYK(ValueFactory.createValue("CMYK"), "cmykData"),
		CMY (ValueFactory.createValue("CMY@"), "cmyData"),
		CLR2(ValueFactory.createValue("2CLR"), "2colorData"),
		CLR3(ValueFactory.createValue("3CLR"), "3colorData (if not listed above)"),
		CLR4(ValueFactory.createValue("4CLR"), "4colorData (if not listed above)"),
		CLR5(ValueFactory.createValue("5CLR"), "5colorData"),
		CLR6(ValueFactory.createValue("6CLR"), "6colorData"),
		CLR7(ValueFactory.createValue("7CLR"), "7colorData"),
		CLR8(ValueFactory.createValue("8CLR"), "8colorData"),
		CLR9(ValueFactory.createValue("9CLR"), "9colorData"),
		CLRA(ValueFactory.createValue("ACLR"), "10colorData"),
		CLRB(ValueFactory.createValue("BCLR"), "11colorData"),
		CLRC(ValueFactory.createValue("CCLR"), "12colorData"),
		CLRD(ValueFactory.createValue("DCLR"), "13colorData"),
		CLRE(ValueFactory.createValue("ECLR"), "14colorData"),
		CLRF(ValueFactory.createValue("FCLR"), "15colorData"),
		/**
		 * NOTDEF is listed like the others, so its code gets the description "Not defined" instead
		 * of the unknown marker.
		 */
		NOTDEF(ValueFactory.createValue("@@@@"), "Not defined");
		
		/**
		 * Both fields are set once by the constructor and never change afterwards.
		 */
		private final L2RichValue<?> value;
		private final String description;
		
		private Values(L2RichValue<?> value, String description) {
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
		 * Joins the value's text and the description with " - ", so CMYK gives its value's text
		 * followed by " - cmykData".
		 */
		public String printValue() {
			return this.value.toString() + " - " + this.description;
		}
	}
	
	public final static LKProp5Tpl INSTANCE = new LKProp5Tpl();
	
	public LKProp5Tpl() {
		// The length is fixed and is the same as in the input color space template.
		super("Prop5", "Output Color Space", FixedLengthTpl.LENGTH_8, StringText.UTF_16BE);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}

	public L2RichValueEntity[] getValueSet() {
		return Values.values();
	}

	/**
	 * Used for text matching no entry: the raw value's text plus " - (unknown)".
	 */
	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
		return value.toString() + " - (unknown)";
	}
}
