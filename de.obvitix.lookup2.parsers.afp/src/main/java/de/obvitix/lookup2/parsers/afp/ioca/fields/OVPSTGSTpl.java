/*
 * Describes a one-byte unsigned overprint settings field whose eight known values use only the
 * upper bits of the byte. Each entry's description begins with four binary digits that spell out
 * those bits. getValueSet exposes the table, and printUnknownEntity renders any other byte in hex.
 */
package de.obvitix.lookup2.parsers.afp.ioca.fields;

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

public class OVPSTGSTpl
	extends RichFieldTpl
{
	/**
	 * The four digits in each description are bits 7 to 4 of the byte. For example, 176 is 1011
	 * 0000 in binary, so B1o11 reads "1011". Bit 6 is 0 in every entry, and the low four bits are
	 * always 0.
	 */
	public static enum Values
		implements L2RichValueEntity
	{
		B0o00(ValueFactory.createValue(0),
			"0000 - Overprint OFF, OverprintMode OFF, ..NamedColorants OFF"),
		B0o01(ValueFactory.createValue(16),
			"0001 - Overprint OFF, OverprintMode OFF, ..NamedColorants ON"),
		B0o10(ValueFactory.createValue(32),
			"0010 - Overprint OFF, OverprintMode ON, ..NamedColorants OFF"),
		B0o11(ValueFactory.createValue(48),
			"0011 - Overprint OFF, OverprintMode ON, ..NamedColorants ON"),
		B1o00(ValueFactory.createValue(128),
			"1000 - Overprint ON, OverprintMode OFF, ..NamedColorants OFF"),
		/**
		 * 144 is 1001 0000 in binary, so bit 7 and bit 4 are set, matching "1001".
		 */
		B1o01(ValueFactory.createValue(144),
			"1001 - Overprint ON, OverprintMode OFF, ..NamedColorants ON"),
		B1o10(ValueFactory.createValue(160),
			"1010 - Overprint ON, OverprintMode ON, ..NamedColorants OFF"),
		B1o11(ValueFactory.createValue(176),
			"1011 - Overprint ON, OverprintMode ON, ..NamedColorants ON");

		private final L2RichValue<?> value;

		private final String description;

		private Values(final L2RichValue<?> value, final String description)
		{
			this.value = value;
			this.description = description;
		}

		@Override
		public L2RichValue<?> getValue()
		{
			return value;
		}

		@Override
		public String getDescription()
		{
			return description;
		}

		/**
		 * Returns only the description, with no hex prefix, unlike the other value tables in this
		 * package. The leading binary digits already identify the byte.
		 */
		public String printValue()
		{
			return description;
		}
	}

	public static final OVPSTGSTpl INSTANCE = new OVPSTGSTpl();

	public OVPSTGSTpl()
	{
		// The field name here is OVP_STGS, with an underscore that the class name does not have.
		super("OVP_STGS",
			"Overprint Settings", (L2RichLengthTpl) FixedLengthTpl.LENGTH_1, (L2RichDataType) BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(final L2ParentElement parentElement)
	{
		return new RichField(parentElement, this);
	}

	public L2RichValueEntity[] getValueSet()
	{
		// Returns a new array of the eight entries, ordered from 0 up to 176.
		return Values.values();
	}

	public String printUnknownEntity(final L2RichValue<?> value)
		throws L2Exception
	{
		// A byte with any low bit set, such as 177, matches no entry. It prints in hex followed by
		// " - (unknown)".
		return ValueHelper.longToHexString(
			value.asLong(), 1, null, "x'", "'")
			+ " - (unknown)";
	}
}
