/*
 * Defines the one-byte BgMxFlgs field template as an unsigned binary integer with two named
 * states. Before the inherited lookup, matchingEntity masks away every bit except the high-order
 * one, so the enum only has to list 0 and 128. printValue shows the description alone, and
 * printUnknownEntity formats anything that still fails to match.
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

public class BgMxFlgsTpl extends RichFieldTpl
{
	/**
	 * The values are masked results, not raw bytes: B0 is 0 and B1 is 128 (0x80).
	 */
	public static enum BgMxFlgsValues implements L2RichValueEntity
	{
		B0(ValueFactory.createValue(0L), "0-.. Do NOT reset to the color of the medium"),
		B1(ValueFactory.createValue(128L), "1-.. Reset to the color of the medium");

		private final L2RichValue<?> value;
		private final String description;

		private BgMxFlgsValues(L2RichValue<?> value, String description)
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
		 * Returns only the description, because it already begins with the bit pattern.
		 */
		public String printValue()
		{
			return description;
		}
	}

	public static final BgMxFlgsTpl INSTANCE = new BgMxFlgsTpl();

	public BgMxFlgsTpl()
	{
		super("BgMxFlgs", "Background mixing flags", (L2RichLengthTpl) FixedLengthTpl.LENGTH_1,
				(L2RichDataType) BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement)
	{
		return new RichField(parentElement, this);
	}

	/**
	 * Expects a LongValue, since the cast fails for any other value type. Example: raw byte 0xC5
	 * ANDed with 0x80 gives 0x80 = 128, which is the value of B1, while 0x45 gives 0, the value of
	 * B0.
	 */
	@Override
	public L2RichValueEntity matchingEntity(L2RichValue<?> valueToTest)
	{
		// only the high-order bit is relevant
		return super.matchingEntity((L2RichValue) ((LongValue) valueToTest).binaryAnd(0x80));
	}

	public L2RichValueEntity[] getValueSet()
	{
		return BgMxFlgsValues.values();
	}

	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception
	{
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}

}
