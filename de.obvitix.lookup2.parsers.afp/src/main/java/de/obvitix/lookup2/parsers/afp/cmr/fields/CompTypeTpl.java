/*
 * Defines the template for the component type, an unsigned binary value whose two known codes sit
 * in the nested Values enum. getValueSet gives callers those entries to match read content
 * against; printUnknownEntity formats anything else. Both print paths show the number through
 * ValueHelper.longToHexString rather than in decimal. instantiate returns a plain RichField, not a
 * dedicated subclass.
 */
package de.obvitix.lookup2.parsers.afp.cmr.fields;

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

public class CompTypeTpl extends RichFieldTpl {

	public static enum Values implements L2RichValueEntity {
		/**
		 * The codes are numbers, 1 and 2, so comparisons go by numeric value, not by text as in
		 * CMRTypes.
		 */
		X01(ValueFactory.createValue(1), "Process color"), X02(ValueFactory.createValue(2), "Highlight (spot) color");

		private final L2RichValue<?> value;
		private final String description;

		private Values(final L2RichValue<?> value, final String description) {
			this.value = value;
			this.description = description;
		}

		/**
		 * @see de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity#getValue()
		 */
		@Override
		public L2RichValue<?> getValue() {
			return this.value;
		}

		/**
		 * @see de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity#getDescription()
		 */
		@Override
		public String getDescription() {
			return this.description;
		}

		/**
		 * Formats the code with ValueHelper.longToHexString, passing 1, an empty string, and "x'"
		 * and "'" as wrapping strings, then appends " - " and the description.
		 */
		public String printValue() {
			return ValueHelper.longToHexString(this.value.asLong(), 1, "", "x'", "'") + " - " + this.description;
		}

	}

	public static final CompTypeTpl INSTANCE = new CompTypeTpl();

	public CompTypeTpl() {
		super("Type", "Component Type", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(final L2ParentElement parent) {
		return new RichField(parent, this);
	}

	public L2RichValueEntity[] getValueSet() {
		return Values.values();
	}

	/**
	 * Builds the same hex-style text as printValue but ends with " - (unknown)", since there is no
	 * description for this value.
	 */
	public String printUnknownEntity(final L2RichValue<?> entity) throws L2Exception {
		return ValueHelper.longToHexString(entity.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}

}
