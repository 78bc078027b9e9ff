/*
 * Describes the one-byte unsigned ElmType field and attaches a value set of four known codes, 0 to
 * 3, each paired with a description. getValueSet exposes the enum constants so a known value can
 * be printed as hex text plus its description, while printUnknownEntity labels any other byte
 * value as unknown. Fields themselves are plain RichField objects; no matching of a value against
 * the set happens in this file.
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

/**
 * Element type
 * 
 */
public class ElmTypeTpl extends RichFieldTpl {

	/**
	 * Constant names mirror the raw codes, and each constant pairs a value built by ValueFactory
	 * with the text shown for it.
	 */
	public enum Values implements L2RichValueEntity {
		X00(ValueFactory.createValue(0), "Body Element"),
		X01(ValueFactory.createValue(1), "Page Header Element"),
		X02(ValueFactory.createValue(2), "Page Trailer Element"),
		X03(ValueFactory.createValue(3), "Group Header Element");

		private final L2RichValue<?> value;
		private final String description;

		/**
		 * Constructor.
		 */
		Values(final L2RichValue<?> value, final String description) {
			this.value = value;
			this.description = description;
		}

		/**
		 * {@inheritDoc}
		 *
		 * @see de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity#getValue()
		 */
		public L2RichValue<?> getValue() {
			return value;
		}

		/**
		 * {@inheritDoc}
		 *
		 * @see de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity#getDescription()
		 */
		public String getDescription() {
			return description;
		}

		/**
		 * Prints the value as hex followed by its description.
		 */
		public String printValue() {
			// ValueHelper turns value.asLong() into hex text using the arguments 1, null, "x'" and
			// "'", then " - " and the description follow, so the constant holding 3 ends with " -
			// Group Header Element".
			return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - " + description;
		}

	}

	public static final ElmTypeTpl INSTANCE = new ElmTypeTpl();

	/**
	 * Constructor.
	 */
	public ElmTypeTpl() {
		super("ElmType", "Element type", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl#instantiate(de.obvitix.lookup2.parsers.api.L2ParentElement)
	 */
	@Override
	public RichField instantiate(L2ParentElement parent) {
		return new RichField(parent, this);
	}

	/**
	 * Returns the known values of this field.
	 */
	public L2RichValueEntity[] getValueSet() {
		// values() returns a new array on every call, so a caller that changes the result cannot
		// alter the enum's own order.
		return Values.values();
	}

	/**
	 * Prints a value that is not part of the value set.
	 */
	public String printUnknownEntity(final L2RichValue<?> anUnknownValue) throws L2Exception {
		// Uses the same hex formatting as the enum constants, so a byte of 7, outside the set,
		// prints its hex text followed by " - (unknown)"; an L2Exception from asLong is passed on
		// to the caller.
		return ValueHelper.longToHexString(anUnknownValue.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}

}
