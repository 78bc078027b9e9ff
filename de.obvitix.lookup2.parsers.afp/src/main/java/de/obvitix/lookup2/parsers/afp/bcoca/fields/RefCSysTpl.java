/*
 * Template for a one-byte unsigned binary reference coordinate system field, paired with an enum
 * whose single known code is 0xF0. getValueSet exposes that one code, while printUnknownEntity
 * formats every other byte with the same hex form followed by (unknown).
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

public class RefCSysTpl extends RichFieldTpl {
	
	public enum Values implements L2RichValueEntity {
		/**
		 * XF0 is the only constant, so getValueSet returns a one-element array; F0 hex is 240
		 * decimal.
		 */
		XF0(ValueFactory.createValue(0xf0), "QR Code symbol Xqr, Yqr");
		
		private final L2RichValue<?> value;
		private final String description;
		
		Values(L2RichValue<?> value, String description) {
			this.value = value;
			this.description = description;
		}

		@Override
		public L2RichValue<?> getValue() {
			return value;
		}

		@Override
		public String getDescription() {
			return this.description;
		}
		
		/**
		 * Gives the hex code, a dash and the QR Code description.
		 */
		public String printValue() {
			return ValueHelper.longToHexString(this.value.asLong(), 1, null, "x'", "'") + " - " + this.description;
		}
		
	}
	
	public static final RefCSysTpl INSTANCE = new RefCSysTpl();
	
	public RefCSysTpl() {
		super("RefCSys", "Reference Coordinate System", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}
	
	@Override
	public RichField instantiate(L2ParentElement parent) {
		return new RichField(parent, this);
	}
	
	public L2RichValueEntity[] getValueSet() {
		return Values.values();
	}
	
	/**
	 * Any byte other than 240, for instance 0, yields the hex form followed by - (unknown).
	 */
	public String printUnknownEntity(L2RichValue<?> unknownValue) throws L2Exception {
		return ValueHelper.longToHexString(unknownValue.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}
	
}
