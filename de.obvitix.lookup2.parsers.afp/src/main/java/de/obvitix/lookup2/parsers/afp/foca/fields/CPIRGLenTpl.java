package de.obvitix.lookup2.parsers.afp.foca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichDataType;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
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
 * <strong><i>CPIRGLen</i></strong>: CPI Repeating Group Length
 */
public class CPIRGLenTpl extends RichFieldTpl {

	/**
	 * Enumeration of predefined values with additional description and output format
	 */
	public enum CPIRGLenValues implements L2RichValueEntity {

		/**
		 * 0x0A<br />
		 * Single-byte code page.
		 */
		SBCS(ValueFactory.createValue(0x0A), "Single-byte code page"),
		/**
		 * 0x0B<br />
		 * Double-byte code page.
		 */
		DBCS(ValueFactory.createValue(0x0B), "Double-byte code page"),
		/**
		 * 0xFE<br />
		 * Single-byte code page including Unicode scalar values.
		 */
		USBCS(ValueFactory.createValue(0xFE), "Single-byte code page incl. Unicode scalar values"),
		/**
		 * 0xFF<br />
		 * Double-byte code page including Unicode scalar values.
		 */
		UDBCS(ValueFactory.createValue(0xFF), "Double-byte code page incl. Unicode scalar values");;

		private final L2RichValue<?> value;
		private final String description;

		/**
		 * Default constructor
		 * 
		 * @param value
		 * @param description
		 */
		private CPIRGLenValues(final L2RichValue<?> value, final String description) {
			this.value = value;
			this.description = description;
		}

		/**
		 * @see de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity#getValue()
		 */
		@Override
		public L2RichValue<?> getValue() {
			// The value is built once per constant by ValueFactory and shared by every caller.
			return value;
		}

		/**
		 * @see de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity#getDescription()
		 */
		@Override
		public String getDescription() {
			return description;
		}

		/**
		 * Prints the value as one-byte hex string followed by its description.
		 */
		public String printValue() {
			// Uses one hex digit pair because every predefined value fits in one byte; 0xFE prints
			// as x'FE' followed by " - " and the description.
			return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - " + description;
		}

	}

	/**
	 * Static instance of {@link CPIRGLenTpl}
	 */
	public static final CPIRGLenTpl INSTANCE = new CPIRGLenTpl();

	/**
	 * Default constructor
	 */
	public CPIRGLenTpl() {
		// The field is a single unsigned byte, so a parsed value lies between 0 and 255; only four
		// of these are named by CPIRGLenValues.
		super("CPIRGLen", "CPI Repeating Group Length", (L2RichLengthTpl) FixedLengthTpl.LENGTH_1,
				(L2RichDataType) BinaryInteger.UBIN);
	}

	/**
	 * @see de.obvitix.lookup2.parsers.api.rich.L2RichTemplate#instantiate(de.obvitix.lookup2.parsers.api.L2ParentElement) .
	 */
	@Override
	public RichField instantiate(final L2ParentElement parent) {
		return new CPIRGLen(parent, this);
	}

	/**
	 * Returns the predefined values of this field.
	 */
	public L2RichValueEntity[] getValueSet() {
		// Returns a fresh array on each call, as Enum.values() does, so callers may change it
		// without touching the constants.
		return CPIRGLenValues.values();
	}

	/**
	 * Prints a value that is not part of the predefined values.
	 */
	public String printUnknownEntity(final L2RichValue<?> value) throws L2Exception {
		// Same one-byte hex form as printValue, with "(unknown)" in place of a description; 0x0C
		// prints as x'0C' - (unknown).
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}

}
