/*
 * Defines the one-byte template with id CountFlgs, an unsigned binary integer whose two high-order
 * bits select one of four named combinations. matchingEntity clears the other six bits before the
 * inherited lookup, and the nested enum LocFlgsValues supplies the four masked values through
 * getValueSet. printValue shows the description, and printUnknownEntity formats a value that finds
 * no entry.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichDataType;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.LongValue;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.plugins.api.L2Exception;

public class CBCFlgsTpl extends RichFieldTpl
{
	/**
	 * The values are masked bytes: 0, 64 (0x40), 128 (0x80) and 192 (0xC0). The leading two digits
	 * of each description give the two high-order bits in order.
	 */
	public static enum LocFlgsValues implements L2RichValueEntity
	{
		B00(ValueFactory.createValue(0L),
				"00-.. Do NOT count MO:DCA pages, do NOT count constant pages"),
		B01(ValueFactory.createValue(64L), "01-.. Do NOT count MO:DCA pages, count constant pages"),
		B10(ValueFactory.createValue(128L), "10-.. Count MO:DCA pages, do NOT count constant pages"),
		B11(ValueFactory.createValue(192L), "11-.. Count MO:DCA pages, count constant pages");

		private final L2RichValue<?> value;
		private final String description;

		private LocFlgsValues(L2RichValue<?> value, String description)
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

		public String printValue()
		{
			return description;
		}
	}

	public static final CBCFlgsTpl INSTANCE = new CBCFlgsTpl();

	public CBCFlgsTpl()
	{
		super("CountFlgs", "Mixed-mode data page count flags", (L2RichLengthTpl) FixedLengthTpl.LENGTH_1,
				(L2RichDataType) BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement)
	{
		return new RichField(parentElement, this);
	}

	/**
	 * Expects a LongValue, otherwise the cast fails. Example: raw 0x7F ANDed with 0xC0 gives 0x40
	 * = 64, which matches B01, and 0xD3 gives 0xC0 = 192, which matches B11. Every masked result
	 * is one of the four listed values.
	 */
	@Override
	public L2RichValueEntity matchingEntity(L2RichValue<?> valueToTest)
	{
		// only the two high-order bits are relevant
		return super.matchingEntity((L2RichValue) ((LongValue) valueToTest).binaryAnd(0xC0));
	}

	public L2RichValueEntity[] getValueSet()
	{
		return LocFlgsValues.values();
	}

	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception
	{
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}
}
