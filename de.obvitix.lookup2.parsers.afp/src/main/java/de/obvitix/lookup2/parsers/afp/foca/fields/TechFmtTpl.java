/*
 * Describes a one-byte unsigned binary field labelled "Technology-specific format" and the two
 * codes it names, 3 and 5, each paired with a readable description. The enum holds the known
 * codes, getValueSet exposes them, and printUnknownEntity formats any code that has no constant.
 * Parsing creates a plain RichField tied to its parent element and the shared INSTANCE.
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

public class TechFmtTpl extends RichFieldTpl {

	public static final TechFmtTpl INSTANCE = new TechFmtTpl();

	/**
	 * Known codes, each holding its numeric value, built from an int literal, and the text shown
	 * beside it.
	 */
	public enum TechFmtValues implements L2RichValueEntity {

		PFB(ValueFactory.createValue(3), "ASCII character name"), CID(
				ValueFactory.createValue(5), "CMAP binary code point");

		private final L2RichValue<?> value;
		private final String description;

		private TechFmtValues(L2RichValue<?> value, String description) {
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
		 * Prints the code in hex between x' and ', then a dash and the description.
		 */
		public String printValue() {
			return ValueHelper.longToHexString(value.asLong(), 1, null, "x'",
					"'")
					+ " - " + description;
		}

	}

	public TechFmtTpl() {
		super("TechFmt", "Technology-specific format",
				FixedLengthTpl.LENGTH_1,
				BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new RichField(parentElement, this);
	}

	public L2RichValueEntity[] getValueSet() {
		return TechFmtValues.values();
	}

	/**
	 * Uses the same hex format as the enum's printValue but puts "(unknown)" in place of a
	 * description; an L2Exception from asLong is passed to the caller.
	 */
	public String printUnknownEntity(L2RichValue<?> value)
			throws L2Exception {
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'")
				+ " - (unknown)";
	}

}
