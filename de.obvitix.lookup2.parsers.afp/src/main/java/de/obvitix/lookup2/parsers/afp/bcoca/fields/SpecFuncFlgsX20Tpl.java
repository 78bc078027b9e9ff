/*
 * Describes a one-byte UBIN special function flags field whose value table names the symbol type
 * held in the top two bits, with the same instantiate, value-set and unknown-value methods as the
 * other flag templates.
 */
package de.obvitix.lookup2.parsers.afp.bcoca.fields;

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

public class SpecFuncFlgsX20Tpl extends RichFieldTpl {

	/**
	 * Constant names spell bits 7-6 and the values put them in place: 01 becomes 0x40 and 10
	 * becomes 0x80. Pattern 11 (0xC0) has no constant, and any byte with one of bits 5-0 set
	 * equals none of the three values.
	 */
	public enum ControlFlagsValues implements L2RichValueEntity {
		B00(ValueFactory.createValue(0x00L), "00-... User-defined symbol"),
		B01(ValueFactory.createValue(0x40L), "01-... Industry FNC1 symbol"),
		B10(ValueFactory.createValue(0x80L), "10-... UCC/EAN FNC1 symbol")
		;
		
		private final L2RichValue<?> value;
		private final String description;
		
		private ControlFlagsValues(final L2RichValue<?> value, final String description) {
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
			return description;
		}
		
	}
	
	public static final SpecFuncFlgsX20Tpl INSTANCE = new SpecFuncFlgsX20Tpl();
	
	public SpecFuncFlgsX20Tpl() {
		super("SFncFlgs", "Special function flags", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(final L2ParentElement parent) {
		return new RichField(parent, this);
	}
	
	public L2RichValueEntity[] getValueSet() {
		return ControlFlagsValues.values();
	}
	
	/**
	 * Produces the hex text followed by " - (unknown)" for bytes such as 0xC0 or 0x41.
	 */
	public String printUnknownEntity(final L2RichValue<?> value) throws L2Exception {
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}
	
}
