/*
 * Defines a one-byte unsigned field with two known codes, 0x01 and 0x02, held in a nested enum
 * that supplies each code's value, description and display text. getValueSet hands that enum to
 * the rich-field machinery, and printUnknownEntity formats every other byte.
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

public class MetTechTpl extends RichFieldTpl {

	/**
	 * Each constant pairs a rich value built from its long code with a description; getValue is
	 * what links a parsed byte to an entry.
	 */
	public static enum MetTechValues implements L2RichValueEntity {
		X01(ValueFactory.createValue(0x01L), "Fixed-metric"),
		X02(ValueFactory.createValue(0x02L), "Relative-metric");

		private final L2RichValue<?> value;
		private final String description;

		private MetTechValues(final L2RichValue<?> value, final String description) {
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

		@Override
		public String printValue() {
			// Joins the hex form of the code, at width 1, with the description, so code 0x02 is
			// followed by " - Relative-metric".
			return ValueHelper.longToHexString(this.value.asLong(), 1, null, "x'", "'") + " - "
					+ this.description;
		}
	}

	public static final MetTechTpl INSTANCE = new MetTechTpl();

	public MetTechTpl() {
		super("MetTech",
				"Metric Technology", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}

	/**
	 * @inheritDoc
	 */
	@Override
	public RichField instantiate(final L2ParentElement parent) {
		// Returns a new field bound to parent; this template fixes its length at 1 and its type at
		// UBIN.
		return new RichField(
				parent,
				this);
	}

	@Override
	public L2RichValueEntity[] getValueSet() {
		return MetTechValues.values();
	}

	@Override
	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
		// Any byte other than 0x01 or 0x02, for example 0x00 or 0x03, gets its hex form and " -
		// (unknown)" instead of a description.
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}

}
