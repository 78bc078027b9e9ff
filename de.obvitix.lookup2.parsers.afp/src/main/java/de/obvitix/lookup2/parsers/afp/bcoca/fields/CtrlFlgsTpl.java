/*
 * Defines the one-byte control flags field, whose four named values differ only in the top two
 * bits. Fields are created as CtrlFlgs. After reading, CtrlFlgs sets the ConvertEBCDICDataToASCII
 * context variable to true for B10 and B11 and to false for B00 and B01, and sets nothing when no
 * entry matches.
 */
package de.obvitix.lookup2.parsers.afp.bcoca.fields;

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

public class CtrlFlgsTpl extends RichFieldTpl {

	public static final CtrlFlgsTpl INSTANCE = new CtrlFlgsTpl();

	/**
	 * Values are the top two bits shifted into place: B10 is binary 10 followed by six zero bits,
	 * which is 0x80 or 128, and B11 is 0xC0 or 192.
	 */
	public static enum ControlFlagsValues implements L2RichValueEntity {
		B00(ValueFactory.createValue(0x00L), "00-... No translation to ASCII, process escape sequences"),
		B01(ValueFactory.createValue(0x40L), "01-... No translation to ASCII, ignore all escape sequences"),
		B10(ValueFactory.createValue(0x80L), "10-... Translation to ASCII, process escape sequences"),
		B11(ValueFactory.createValue(0xc0L), "11-... Translation to ASCII, ignore all escape sequences")
		;

		private final L2RichValue<?> value;
		private final String description;

		ControlFlagsValues(L2RichValue<?> value, String description) {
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
		 * Unlike the other tables here, this prints only the description; the bit pattern at its
		 * start takes the place of the hex code.
		 */
		public String printValue() {
			return this.description;
		}

	}

	public CtrlFlgsTpl() {
		super("CtrlFlgs", "Control flags", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parent) {
		// CtrlFlgs switches on this enum, so a new constant added here would match no case there
		// and set no flag.
		return new CtrlFlgs(parent, this);
	}

	public L2RichValueEntity[] getValueSet() {
		return ControlFlagsValues.values();
	}

	/**
	 * Renders a byte that matches none of the four entries in hex, with (unknown) as the
	 * description.
	 */
	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - " + "(unknown)";
	}

}
