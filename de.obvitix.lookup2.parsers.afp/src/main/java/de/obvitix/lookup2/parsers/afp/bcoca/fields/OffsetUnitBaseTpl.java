/*
 * Template for a one-byte unsigned binary unit base field whose three known codes and their
 * meanings are held in an enum. getValueSet returns those codes, and printValue on a constant
 * pairs its hex form with the meaning. printUnknownEntity gives the same hex form followed by
 * (unknown) for any other byte.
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

public class OffsetUnitBaseTpl extends RichFieldTpl {
	
	/**
	 * Constant names use hex while the constructors take decimal: X64 holds 100, which is 0x64.
	 */
	public enum OffsetUnitBaseValues implements L2RichValueEntity {
		X00(ValueFactory.createValue(0), "10 inches"),
		X01(ValueFactory.createValue(1), "10 centimeters"),
		X64(ValueFactory.createValue(100), "1 percent");
		
		private final L2RichValue<?> value;
		private final String description;
		
		OffsetUnitBaseValues(L2RichValue<?> value, String description) {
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
		 * Gives the hex code, a dash and the meaning; for X01 the text ends in - 10 centimeters.
		 */
		public String printValue() {
			return ValueHelper.longToHexString(this.value.asLong(), 1, null, "x'", "'") + " - " + this.description;
		}
		
	}
	
	public static final OffsetUnitBaseTpl INSTANCE = new OffsetUnitBaseTpl();
	
	public OffsetUnitBaseTpl() {
		super("UnitBase", "Unit base", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}
	
	@Override
	public RichField instantiate(L2ParentElement parent) {
		return new RichField(parent, this);
	}
	
	public L2RichValueEntity[] getValueSet() {
		return OffsetUnitBaseValues.values();
	}
	
	/**
	 * For a byte such as 2, which matches none of 0, 1 and 100, the text ends in - (unknown).
	 */
	public String printUnknownEntity(L2RichValue<?> unknownValue) throws L2Exception {
		return ValueHelper.longToHexString(unknownValue.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}
	
}
