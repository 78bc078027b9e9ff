/*
 * Describes the one-byte unsigned "X-axis font metrics unit base" field with two named codes, 0x00
 * for a base of 10 inches and 0x02 for relative units. The enum holds these codes and labels,
 * getValueSet exposes them, and printUnknownEntity formats any other code in hex with "(unknown)".
 * Parsed instances are plain RichField objects tied to the shared INSTANCE.
 */
package de.obvitix.lookup2.parsers.afp.foca.fields;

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

public class XUnitBaseTpl extends RichFieldTpl {

	public static final XUnitBaseTpl INSTANCE = new XUnitBaseTpl();

	/**
	 * Only 0x00 and 0x02 have constants; 0x01 and every code above 0x02 have none.
	 */
	public enum FontUnitBaseValues implements L2RichValueEntity {

		X00(ValueFactory.createValue(0x00), "10 inches"),
		X02(ValueFactory.createValue(0x02), "Relative");

		private final L2RichValue<?> value;
		private final String description;

		private FontUnitBaseValues(L2RichValue<?> value, String description) {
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
		 * Hex code between x' and ', a dash, then the description such as "Relative".
		 */
		public String printValue() {
			return ValueHelper.longToHexString(value.asLong(), 1, null, "x'",
					"'")
					+ " - " + description;
		}

	}

	public XUnitBaseTpl() {
		super("XUnitBase", "X-axis font metrics unit base",
				FixedLengthTpl.LENGTH_1,
				BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}

	public L2RichValueEntity[] getValueSet() {
		return FontUnitBaseValues.values();
	}

	/**
	 * Formats a code without a constant, such as 0x01, the same way but with "(unknown)"; an
	 * L2Exception from asLong reaches the caller.
	 */
	public String printUnknownEntity(L2RichValue<?> value)
			throws L2Exception {
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'")
				+ " - (unknown)";
	}

}
