/*
 * Defines a one-value coded field for the kind of a date and time stamp. The nested enum lists the
 * known codes with descriptions, and getValueSet hands all of them out. printUnknownEntity formats
 * a value that has no description, and instantiate builds plain RichField objects.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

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

public class StampTypeTpl extends RichFieldTpl {

	/**
	 * Each constant pairs a numeric code with a label; the set holds codes 0, 1 and 3, so a value
	 * of 2 has no entry here.
	 */
	public enum StampTypeValues implements L2RichValueEntity {
		X00(ValueFactory.createValue(0), "Object creation"), X01(ValueFactory.createValue(1), "Marked by RMARK [retired]"), X03(ValueFactory.createValue(3),
				"Object revision");

		private final L2RichValue<?> value;
		private final String description;

		StampTypeValues(L2RichValue<?> value, String description) {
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
			// Joins the hex text from longToHexString, called with the arguments 1 and null and
			// the delimiters x' and ', to the description; for X03 the result ends with " - Object
			// revision".
			return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - " + description;
		}
	}

	public static final StampTypeTpl INSTANCE = new StampTypeTpl();

	public StampTypeTpl() {
		super("StampType", "Date and time stamp type", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}

	public L2RichValueEntity[] getValueSet() {
		return StampTypeValues.values();
	}

	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}

}
