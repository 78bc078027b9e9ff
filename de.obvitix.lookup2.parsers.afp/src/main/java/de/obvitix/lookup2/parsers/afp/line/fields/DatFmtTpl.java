/*
 * Describes the one-byte unsigned DatFmt field and attaches a value set of three known codes, 0, 1
 * and 2, each paired with a description. getValueSet exposes the enum constants so a known value
 * can be shown as hex text plus its description, while printUnknownEntity labels any other byte
 * value as unknown. Fields are plain RichField objects; no matching of a value against the set
 * happens in this file.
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
 * Data format style
 *
 */
public class DatFmtTpl extends RichFieldTpl {


	/**
	 * Each constant pairs a raw value built by ValueFactory with the text shown for it, and the
	 * constant names are used as they stand.
	 */
	public enum DatFmtValues implements L2RichValueEntity {
		LND(ValueFactory.createValue(0), "Format traditional line data using LNDs"),
		RCD(ValueFactory.createValue(1), "Format line data containing record format IDs using RCDs"),
		XMD(ValueFactory.createValue(2), "Format XML data containing start and end tags using XMDs");

		private final L2RichValue<?> value;
		private final String description;

		/**
		 * Constructor.
		 */
		DatFmtValues(final L2RichValue<?> value, final String description) {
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
			// "'", then " - " and the description are appended, so the constant holding 2 prints
			// its hex text followed by " - Format XML data containing start and end tags using
			// XMDs".
			return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - " + description;
		}

	}

	public static final DatFmtTpl INSTANCE = new DatFmtTpl();

	/**
	 * Constructor.
	 */
	public DatFmtTpl() {
		super("DatFmt", "Data format style", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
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
		// values() returns a new array on every call, so a caller that reorders or overwrites the
		// result cannot change the enum itself.
		return DatFmtValues.values();
	}

	/**
	 * Prints a value that is not part of the value set.
	 */
	public String printUnknownEntity(final L2RichValue<?> anUnknownValue) throws L2Exception {
		// Uses the same hex formatting as the enum constants, so a byte of 5, outside the set,
		// prints its hex text followed by " - (unknown)"; an L2Exception from asLong is passed on
		// to the caller.
		return ValueHelper.longToHexString(anUnknownValue.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}

}
