/*
 * Describes a one-byte UBIN special function flags field whose value table looks only at the top
 * bit, and supplies that table, plain RichField instances and an unknown-value text the same way
 * the X1C template does.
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

public class SpecFuncFlgsX1DTpl extends RichFieldTpl {

	/**
	 * Only bytes 0x00 and 0x80 have constants; the descriptions show just bit 7, so any byte with
	 * a lower bit set, such as 0x01 or 0x81, equals neither value.
	 */
	public enum ControlFlagsValues implements L2RichValueEntity {
		B0(ValueFactory.createValue(0x00L), "0-... No zipper pattern"),
		B1(ValueFactory.createValue(0x80L), "1-... Vertical zipper pattern on right")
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
	
	public static final SpecFuncFlgsX1DTpl INSTANCE = new SpecFuncFlgsX1DTpl();
	
	public SpecFuncFlgsX1DTpl() {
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
	 * Same hex text plus " - (unknown)" as in the X1C template, for example for byte 0x81.
	 */
	public String printUnknownEntity(final L2RichValue<?> value) throws L2Exception {
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}
	
}
