/*
 * Defines the template for an exception continuation rule. The nested enum holds two known codes,
 * exposed through getValueSet, and printUnknownEntity gives the fallback text. It carries the same
 * id, label, length and codes as StpCMRExTpl.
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

public class StpCoExTpl extends RichFieldTpl {

	public enum ColorExContValues implements L2RichValueEntity {
		X01(ValueFactory.createValue(1L), "Stop presentation and report"), X02(ValueFactory.createValue(2L), "Do not stop presentation");

		private final L2RichValue<?> value;
		private final String description;

		ColorExContValues(L2RichValue<?> value, String description) {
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
			// Builds the display text of a known code: hex text from longToHexString, with the
			// arguments 1 and null and the delimiters x' and ', then a dash and the description;
			// for X02 it ends in " - Do not stop presentation".
			return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - " + description;
		}
	}

	public static final StpCoExTpl INSTANCE = new StpCoExTpl();

	public StpCoExTpl() {
		super("StpCoEx", "Exception continuation rule", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}

	/**
	 * Returns a fresh array of both enum constants, X01 and X02, in declaration order.
	 */
	public L2RichValueEntity[] getValueSet() {
		return ColorExContValues.values();
	}

	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}

}
