/*
 * Declares the CATEGORY field as one unsigned byte whose label is "Function Set Category".
 * instantiate wraps the template in a new RichField for the given parent. The nested Values enum
 * holds the single described code, getValueSet returns it, and the two print methods share one
 * hex-then-description format.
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
 * Field CATEGORY
 * 
 * 1 Byte
 * 
 * x'01' - Function Set Identifier
 * 
 */
public class CATEGORYTpl extends RichFieldTpl {
	
	/**
	 * Singleton instance.
	 */
	public static final CATEGORYTpl INSTANCE = new CATEGORYTpl();
	
	public CATEGORYTpl() {
		super("CATEGORY", "Function Set Category", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parent) {
		return new RichField(parent, this);
	}
	
	/**
	 * Returns a one-element array, since Values has just the X01 constant.
	 */
	public L2RichValueEntity[] getValueSet() {
		return Values.values();
	}

	/**
	 * Has the same output shape as Values.printValue, with the literal "(unknown)" after the " - "
	 * instead of a description.
	 */
	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - " + "(unknown)";
	}

	public static enum Values implements L2RichValueEntity {
		/**
		 * Value 1 matches the x'01' entry in the class comment. Any other byte, 0 included, has no
		 * entry in this enum.
		 */
		X01(ValueFactory.createValue(1), "Function Set Identifier"), 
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
