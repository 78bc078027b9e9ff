/*
 * Defines RecType, a one-byte BinaryInteger.UBIN field whose known values 0 to 3 map to four
 * record-type names through the Values enum. Values that have no entry are formatted with an
 * "(unknown)" suffix.
 */
package de.obvitix.lookup2.parsers.afp.line.fields;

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

public class RecTypeTpl extends RichFieldTpl {
	
	/**
	 * Four known codes; a byte of 4 or higher matches no entry here.
	 */
	public static enum Values implements L2RichValueEntity {
		
		X00(ValueFactory.createValue(0x00),		"Body RCD"),
		X01(ValueFactory.createValue(0x01),		"Page Header RCD"),
		X02(ValueFactory.createValue(0x02), 	"Page Trailer RCD"),
		X03(ValueFactory.createValue(0x03),	 	"Group Header RCD");
		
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
		
		/**
		 * These descriptions hold no hex text, unlike those in RCDFlgs3Tpl. So the value's long
		 * goes through ValueHelper.longToHexString with x' and ' as arguments, and the result is
		 * joined to the description by " - ". For example, 2 is followed by " - Page Trailer RCD".
		 */
		public String printValue() {
			return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - " + description;
		}
	}
	
	public static final RecTypeTpl INSTANCE = new RecTypeTpl();
	
	public RecTypeTpl() {
		super("RecType", "Record type", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}
	
	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}
	
	public L2RichValueEntity[] getValueSet() {
		return Values.values();
	}
	
	/**
	 * Uses the same formatting as printValue but appends "(unknown)" where the description would
	 * go. asLong or the helper may throw L2Exception.
	 */
	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}
}
