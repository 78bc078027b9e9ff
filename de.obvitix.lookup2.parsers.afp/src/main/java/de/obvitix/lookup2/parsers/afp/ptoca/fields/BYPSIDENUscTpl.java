/*
 * Describes the BYPSIDEN control sequence field, which is a single unsigned binary value, along
 * with its named values and how a raw value is matched and printed. Matching masks the raw value
 * down to its low four bits before asking the base template for an entity. Known entries print
 * their value in hex ahead of their description, and printUnknownEntity adds an '(unknown)' tag
 * instead. One shared INSTANCE is the template, and instantiate creates a plain RichField bound to
 * it.
 */
package de.obvitix.lookup2.parsers.afp.ptoca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.LongValue;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.plugins.api.L2Exception;

public class BYPSIDENUscTpl extends RichFieldTpl {
	/**
	 * Each constant pairs a value with a description whose dash-separated bit string spells the
	 * low four bits of that value. For example, B00001010 holds 0xA, binary 1010, and its
	 * description starts with 1-0-1-0. DEF alone holds 0xFF.
	 */
	public enum BypassIdentifiersValues implements L2RichValueEntity {
		B00000000(ValueFactory.createValue(0x0L), "...-0-0-0-0 - Deactivate underscore mode"),
		B00000001(ValueFactory.createValue(0x1L), "...-0-0-0-1 - No Bypass in Effect (underscore all)"),
		B00000010(ValueFactory.createValue(0x2L), "...-0-0-1-0 - Bypass space characters"),
		B00000100(ValueFactory.createValue(0x4L), "...-0-1-0-0 - Bypass absolute moves"),
		B00000110(ValueFactory.createValue(0x6L), "...-0-1-1-0 - Bypass absolute moves and space characters"),
		B00001000(ValueFactory.createValue(0x8L), "...-1-0-0-0 - Bypass relative moves"),
		B00001010(ValueFactory.createValue(0xAL), "...-1-0-1-0 - Bypass relative moves and space characters"),
		B00001100(ValueFactory.createValue(0xCL), "...-1-1-0-0 - Bypass relative & absolute moves (underscore chars and spaces)"),
		B00001110(ValueFactory.createValue(0xEL), "...-1-1-1-0 - Bypass all moves and space characters (underscore chars only)"),
		B00001111(ValueFactory.createValue(0xFL), "...-1-1-1-1 - No Bypass in Effect (underscore all)"),
		DEF(ValueFactory.createValue(0xFFL), "Default (x'FF') - No Bypass in Effect (underscore all)"); 		
		
		private final L2RichValue<?> value;
		private final String description;
		
		private BypassIdentifiersValues(final L2RichValue<?> value, final String description) {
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
		 * Builds the display text from the value in hex between x' and ' delimiters, then ' - ',
		 * then the description.
		 */
		public String printValue() {
			return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - " + description;
		}
		
		
	}
	
	public static final BYPSIDENUscTpl INSTANCE = new BYPSIDENUscTpl();
	
	public BYPSIDENUscTpl() {
		super("BYPSIDEN", "Bypass identifiers", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}
	
	@Override
	public RichField instantiate(final L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}
	
	
	/**
	 * Java's values() returns a new array on each call, so a caller may change the returned set
	 * without affecting the enum.
	 */
	public L2RichValueEntity[] getValueSet() {
		return BypassIdentifiersValues.values();
	}
	
	
	/**
	 * The cast requires a LongValue, and any other value type throws ClassCastException. Masking
	 * with 15 keeps bits 0 to 3 only, so 0x3A is looked up as 0xA and 0xFF as 0xF.
	 */
	@Override
	public L2RichValueEntity matchingEntity(final L2RichValue<?> valueToTest) {
		// To match with the definitions above -> we need to match only with the last 4 bits
		return super.matchingEntity(((LongValue)valueToTest).binaryAnd(15L));
	}
	
	/**
	 * Formats the value in hex between x' and ' followed by ' - (unknown)'; an L2Exception from
	 * the conversion goes to the caller.
	 */
	public String printUnknownEntity(final L2RichValue<?> value) throws L2Exception {
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}

}
