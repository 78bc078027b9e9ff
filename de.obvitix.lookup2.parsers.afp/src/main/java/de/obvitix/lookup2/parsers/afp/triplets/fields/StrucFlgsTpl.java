/*
 * Reads a two-byte unsigned structure-flags field and names it by its top six bits only.
 * matchingEntity masks the raw value with 0xFC00 before passing it to the inherited matcher, so
 * the lower ten bits never influence which StrucFlgsValues constant is chosen. printValue shows
 * just the matched description. printUnknownEntity shows a value in hex with the width set to two
 * bytes.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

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

public class StrucFlgsTpl extends RichFieldTpl {

	public StrucFlgsTpl() {
		super("StrucFlgs", "Structure Flags", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
	}

	public static final StrucFlgsTpl INSTANCE = new StrucFlgsTpl();

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}

	/**
	 * Each constant name spells the six kept bits after the B, and its value places those bits at
	 * the top of the 16-bit field. For example, B010101 is binary 010101 followed by ten zeros,
	 * which is 0x5400, and B110111 is 0xDC00. The descriptions repeat the bits in pairs before the
	 * text.
	 */
	public static enum StrucFlgsValues implements L2RichValueEntity {
		B010101(ValueFactory.createValue(0x5400), "01-01-01-.. Not carried in object container, not carried in OCD-SFs, without OEG"), 
		B010110(ValueFactory.createValue(0x5800), "01-01-10-.. Not carried in object container, may be carried in OCD-SFs, without OEG"), 
		B011001(ValueFactory.createValue(0x6400), "01-10-01-.. Not carried in object container, not carried in OCD-SFs, may contain OEG"), 
		B011010(ValueFactory.createValue(0x6800), "01-10-10-.. Not carried in object container, may be carried in OCD-SFs, may contain OEG"), 
		B100101(ValueFactory.createValue(0x9400), "10-01-01-.. Unknown container structure, not carried in OCD-SFs, without OEG"),
		B100110(ValueFactory.createValue(0x9800), "10-01-10-.. Unknown container structure, may be carried in OCD-SFs, without OEG"), 
		B101001(ValueFactory.createValue(0xA400), "10-10-01-.. Unknown container structure, not carried in OCD-SFs, may contain OEG"), 
		B101010(ValueFactory.createValue(0xA800), "10-10-10-.. Unknown container structure, may be carried in OCD-SFs, may contain OEG"), 
		B110111(ValueFactory.createValue(0xDC00), "11-01-11-.. Carried in object container, carried in OCD-SFs, without OEG"), 
		B111011(ValueFactory.createValue(0xEC00), "11-10-11-.. Carried in object container, carried in OCD-SFs, may contain OEG"), 
		B111111(ValueFactory.createValue(0xFC00), "11-11-11-.. Carried in object container, carried in OCD-SFs, with OEG");

		private final L2RichValue<?> value;
		private final String description;

		private StrucFlgsValues(L2RichValue<?> value, String description) {
			this.value = value;
			this.description = description;
		}

		public L2RichValue<?> getValue() {
			return value;
		}

		public String getDescription() {
			return description;
		}

		/**
		 * Returns the description alone, without the hex prefix the one-byte fields use. The
		 * leading pair notation in the description already shows the kept bits.
		 */
		public String printValue() {
			return description; 
		}
	}
	
	@Override
	public L2RichValueEntity matchingEntity(L2RichValue<?> valueToTest) {
		// Clearing the lower ten bits lets flag words that differ only there share one constant.
		// For example, 0x5412 & 0xFC00 = 0x5400, which matches B010101, while 0x5C00 keeps the
		// bits 010111, which have no constant. The cast requires the parsed value to be a
		// LongValue; any other type throws ClassCastException.
		L2RichValue<?> maskedValue = ((LongValue) valueToTest).binaryAnd(0xFC00); // Use only the first 6 bits
		return super.matchingEntity(maskedValue);
	}

	public L2RichValueEntity[] getValueSet() {
		return StrucFlgsValues.values();
	}

	/**
	 * The width 2 covers both bytes of the LENGTH_2 field.
	 */
	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
		return ValueHelper.longToHexString(value.asLong(), 2, null, "x'", "'") + " - (unknown)";
	}
	
}
