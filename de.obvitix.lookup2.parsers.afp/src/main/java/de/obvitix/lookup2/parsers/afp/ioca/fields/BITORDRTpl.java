/*
 * Describes the one-byte unsigned BITORDR field template. Its code list has two entries, 0 and 1,
 * held in the nested Values enum. getValueSet returns them, and printValue and printUnknownEntity
 * format a value as hex followed by " - " and either its description or "(unknown)".
 */
package de.obvitix.lookup2.parsers.afp.ioca.fields;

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
 * Field BITORDR
 * 
 * 1 Byte
 * 
 * x'00' - Left-to-right
 * x'01' - Right-to-left
 * 
 */
public class BITORDRTpl extends RichFieldTpl {
	
	/**
	 * Singleton instance.
	 */
	public static final BITORDRTpl INSTANCE = new BITORDRTpl();
	
	public BITORDRTpl() {
		super("BITORDR", "Bit order", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parent) {
		return new RichField(parent, this);
	}
	
	/**
	 * Values.values() creates a fresh array on each call, so a caller that changes the returned
	 * array leaves the enum unchanged.
	 */
	public L2RichValueEntity[] getValueSet() {
		return Values.values();
	}

	/**
	 * Uses the same prefix, suffix and width arguments as printValue, so an unlisted code differs
	 * from a listed one only in the text after " - ".
	 */
	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - " + "(unknown)";
	}

	public static enum Values implements L2RichValueEntity {
		/**
		 * The value 0 gives the hex code x'00' named in the class comment. With the constant
		 * below, only 0 and 1 are listed.
		 */
		X00(ValueFactory.createValue( 0), "Left-to-right"), 
		X01(ValueFactory.createValue( 1), "Right-to-left"),
		;
		
		private final L2RichValue<?> value;
		private final String description;

		private Values(L2RichValue<?> value, String description) {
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
			return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - " + description;
		}
	}
}
