/*
 * Describes a one-byte unsigned overprint-settings field whose known values are eight combinations
 * of three flags. The nested enum lists each combination with a description that spells out its
 * bit pattern, and getValueSet exposes the enum to the rich-field machinery. A byte that equals
 * none of the entries is printed as hex by printUnknownEntity.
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

public class OPSetngsTpl extends RichFieldTpl {

	/**
	 * As the constants and their descriptions show, bit 7 is Overprint, bit 5 is OverprintMode and
	 * bit 4 is NamedColorants. Bit 6 and the low four bits are zero in every entry. For example,
	 * B1001 is 0b10010000, which is 0x90, with Overprint and NamedColorants on. A byte such as
	 * 0x91 or 0x40 equals none of the eight entries.
	 */
	public enum Values implements L2RichValueEntity {
		B0000(ValueFactory.createValue(0b00000000L),
				"0000-.. Overprint OFF, OverprintMode OFF, ..NamedColorants OFF"), B0001(
						ValueFactory.createValue(0b00010000L),
						"0001-.. Overprint OFF, OverprintMode OFF, ..NamedColorants ON"), B0010(
								ValueFactory.createValue(0b00100000L),
								"0010-.. Overprint OFF, OverprintMode ON, ..NamedColorants OFF"), B0011(
										ValueFactory.createValue(0b00110000L),
										"0011-.. Overprint OFF, OverprintMode ON, ..NamedColorants ON"), B1000(
												ValueFactory.createValue(0b10000000L),
												"1000-.. Overprint ON, OverprintMode OFF, ..NamedColorants OFF"), B1001(
														ValueFactory.createValue(0b10010000L),
														"1001-.. Overprint ON, OverprintMode OFF, ..NamedColorants ON"), B1010(
																ValueFactory.createValue(0b10100000L),
																"1010-.. Overprint ON, OverprintMode ON, ..NamedColorants OFF"), B1011(
																		ValueFactory.createValue(0b10110000L),
																		"1011-.. Overprint ON, OverprintMode ON, ..NamedColorants ON");

		private final L2RichValue<?> value;
		private final String description;

		Values(final L2RichValue<?> value, final String description) {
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
			// Unlike the other field enums in these files, this returns only the description, with
			// no hex code; the leading bit pattern in the description takes the code's place.
			return this.description;
		}
	}

	public static final OPSetngsTpl INSTANCE = new OPSetngsTpl();

	public OPSetngsTpl() {
		super("OPSetngs", "Overprint settings", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}

	/**
	 * @inheritDoc
	 */
	@Override
	public RichField instantiate(final L2ParentElement parent) {
		// Creates a new field for each parent, using this template's one-byte UBIN settings.
		return new RichField(
				parent,
				this);
	}

	@Override
	public L2RichValueEntity[] getValueSet() {
		return Values.values();
	}

	@Override
	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
		// Width 1 matches the field length, so a byte such as 0x91 prints as its hex form plus " -
		// (unknown)".
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}
}
