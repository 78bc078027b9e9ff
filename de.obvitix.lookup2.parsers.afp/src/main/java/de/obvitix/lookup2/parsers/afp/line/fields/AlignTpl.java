/*
 * Field template for a one-byte unsigned alignment code with a fixed value set. The nested Values
 * enum pairs each known code with a description, and getValueSet exposes those entries. Known
 * codes print through Values.printValue; codes outside the set print through printUnknownEntity.
 */
package de.obvitix.lookup2.parsers.afp.line.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichDataType;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.plugins.api.L2Exception;

public class AlignTpl extends RichFieldTpl {

	public static enum Values implements L2RichValueEntity {
		X00(ValueFactory.createValue(0x00), "Left aligned"),
		X01(ValueFactory.createValue(0x01), "Right aligned");
		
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
		 * Prints the value in one-byte hex between the prefix x' and the suffix ', followed by the
		 * description. For example, entry X01 prints as x'01': Right aligned.
		 */
		public String printValue() {
			return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + ": " + this.description;
		}
	}

	public static final AlignTpl INSTANCE = new AlignTpl();
	
	public AlignTpl() {
		super("Align", "Field Alignment", (L2RichLengthTpl) FixedLengthTpl.LENGTH_1,
				(L2RichDataType) BinaryInteger.UBIN);
	}
	
	@Override
	public RichField instantiate(L2ParentElement parent) {
		return new RichField(parent, this);
	}

	public L2RichValueEntity[] getValueSet() {
		return Values.values();
	}
	
	/**
	 * Used for codes missing from Values. It uses the same hex form, but appends " - (unknown)" in
	 * place of a description, so a value of 2 prints as x'02' - (unknown).
	 */
	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}
}
