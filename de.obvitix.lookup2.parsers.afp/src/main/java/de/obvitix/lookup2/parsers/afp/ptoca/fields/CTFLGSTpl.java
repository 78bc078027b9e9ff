/*
 * Describes the CTFLGS processing control flags field, a single unsigned binary value, and lists
 * named entries for its high five bits. Unlike the BYPSIDEN template, it has no matchingEntity
 * override, so the raw value reaches the base template's lookup without masking, and every entry
 * has its low three bits clear. Known entries print only their description, while
 * printUnknownEntity gives the hex form with an '(unknown)' tag. One shared INSTANCE is the
 * template, and instantiate returns plain RichField objects.
 */
package de.obvitix.lookup2.parsers.afp.ptoca.fields;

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

public class CTFLGSTpl extends RichFieldTpl {
	/**
	 * Holds thirty-two constants, one for each combination of the top five bits. Each value is a
	 * multiple of 8 from 0x00 to 0xF8, and the five binary digits in the name equal the value
	 * shifted right by three. For example, B10011 is 0x98, binary 10011000. The bit string at the
	 * start of each description repeats those digits from the high bit down.
	 */
	public enum BypassIdentifiersValues implements L2RichValueEntity {
		B00000(ValueFactory.createValue(0x0L), "0-0-0-0-0... - NO normalization, no alternate inline position, move cursor"),
		/**
		 * Within each group of four, bit 3 (0x08) adds the reset paragraph direction clause to the
		 * description. Bit 4 (0x10) turns move cursor into do NOT move cursor, so 0x18 carries
		 * both.
		 */
		B00001(ValueFactory.createValue(0x8L), "0-0-0-0-1... - NO normalization, no alternate inline position, move cursor, reset paragraph direction"),
		B00010(ValueFactory.createValue(0x10L), "0-0-0-1-0... - NO normalization, no alternate inline position, do NOT move cursor"),
		B00011(ValueFactory.createValue(0x18L), "0-0-0-1-1... - NO normalization, no alternate inline position, do NOT move cursor, reset paragraph direction"),
		
		B00100(ValueFactory.createValue(0x20L), "0-0-1-0-0... - NO normalization, no alternate inline position, move cursor"),
		B00101(ValueFactory.createValue(0x28L), "0-0-1-0-1... - NO normalization, no alternate inline position, move cursor, reset paragraph direction"),
		B00110(ValueFactory.createValue(0x30L), "0-0-1-1-0... - NO normalization, no alternate inline position, do NOT move cursor"),
		B00111(ValueFactory.createValue(0x38L), "0-0-1-1-1... - NO normalization, no alternate inline position, do NOT move cursor, reset paragraph direction"),
				
		B01000(ValueFactory.createValue(0x40L), "0-1-0-0-0... - NO normalization, absolute i-coordinate values, move cursor"),
		B01001(ValueFactory.createValue(0x48L), "0-1-0-0-1... - NO normalization, absolute i-coordinate values, move cursor, reset paragraph direction"),
		B01010(ValueFactory.createValue(0x50L), "0-1-0-1-0... - NO normalization, absolute i-coordinate values, do NOT move cursor"),
		B01011(ValueFactory.createValue(0x58L), "0-1-0-1-1... - NO normalization, absolute i-coordinate values, do NOT move cursor, reset paragraph direction"),
		
		B01100(ValueFactory.createValue(0x60L), "0-1-1-0-0... - NO normalization, relative i-coordinate values, move cursor"),
		B01101(ValueFactory.createValue(0x68L), "0-1-1-0-1... - NO normalization, relative i-coordinate values, move cursor, reset paragraph direction"),
		B01110(ValueFactory.createValue(0x70L), "0-1-1-1-0... - NO normalization, relative i-coordinate values, do NOT move cursor"),
		B01111(ValueFactory.createValue(0x78L), "0-1-1-1-1... - NO normalization, relative i-coordinate values, do NOT move cursor, reset paragraph direction"),
				
		/**
		 * From 0x80 up the top bit is set, and the descriptions switch from NO normalization to
		 * Normalization. The lower four bit positions repeat the same pattern as 0x00 to 0x78.
		 */
		B10000(ValueFactory.createValue(0x80L), "1-0-0-0-0... - Normalization, no alternate inline position, move cursor"),
		B10001(ValueFactory.createValue(0x88L), "1-0-0-0-1... - Normalization, no alternate inline position, move cursor, reset paragraph direction"),
		B10010(ValueFactory.createValue(0x90L), "1-0-0-1-0... - Normalization, no alternate inline position, do NOT move cursor"),
		B10011(ValueFactory.createValue(0x98L), "1-0-0-1-1... - Normalization, no alternate inline position, do NOT move cursor, reset paragraph direction"),
		
		B10100(ValueFactory.createValue(0xA0L), "1-0-1-0-0... - Normalization, no alternate inline position, move cursor"),
		B10101(ValueFactory.createValue(0xA8L), "1-0-1-0-1... - Normalization, no alternate inline position, move cursor, reset paragraph direction"),
		B10110(ValueFactory.createValue(0xB0L), "1-0-1-1-0... - Normalization, no alternate inline position, do NOT move cursor"),
		B10111(ValueFactory.createValue(0xB8L), "1-0-1-1-1... - Normalization, no alternate inline position, do NOT move cursor, reset paragraph direction"),
		
		B11000(ValueFactory.createValue(0xC0L), "1-1-0-0-0... - Normalization, absolute i-coordinate values, move cursor"),
		B11001(ValueFactory.createValue(0xC8L), "1-1-0-0-1... - Normalization, absolute i-coordinate values, move cursor, reset paragraph direction"),
		B11010(ValueFactory.createValue(0xD0L), "1-1-0-1-0... - Normalization, absolute i-coordinate values, do NOT move cursor"),
		B11011(ValueFactory.createValue(0xD8L), "1-1-0-1-1... - Normalization, absolute i-coordinate values, do NOT move cursor, reset paragraph direction"),
		
		B11100(ValueFactory.createValue(0xE0L), "1-1-1-0-0... - Normalization, relative i-coordinate values, move cursor"),
		B11101(ValueFactory.createValue(0xE8L), "1-1-1-0-1... - Normalization, relative i-coordinate values, move cursor, reset paragraph direction"),
		B11110(ValueFactory.createValue(0xF0L), "1-1-1-1-0... - Normalization, relative i-coordinate values, do NOT move cursor"),
		B11111(ValueFactory.createValue(0xF8L), "1-1-1-1-1... - Normalization, relative i-coordinate values, do NOT move cursor, reset paragraph direction");
		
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
		 * Returns the description alone, without the hex prefix that the entries in the other
		 * templates print.
		 */
		public String printValue() {
			return description;
		}
		
		
	}
	
	public static final CTFLGSTpl INSTANCE = new CTFLGSTpl();
	
	/**
	 * Registers the field under the name CTFLGS with the caption Processing control flags, using
	 * the LENGTH_1 fixed length and the unsigned binary type.
	 */
	public CTFLGSTpl() {
		super("CTFLGS", "Processing control flags", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}
	
	@Override
	public RichField instantiate(final L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}
	
	
	/**
	 * Java's values() gives a new array on each call, so callers may change the returned set
	 * without affecting the enum.
	 */
	public L2RichValueEntity[] getValueSet() {
		return BypassIdentifiersValues.values();
	}
	
	
	
	/**
	 * Formats the value in hex between x' and ' followed by ' - (unknown)'. No entry can equal a
	 * raw value that has any of its low three bits set, such as 0x9B. An L2Exception from the
	 * conversion goes to the caller.
	 */
	public String printUnknownEntity(final L2RichValue<?> value) throws L2Exception {
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}

}
