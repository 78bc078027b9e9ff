/*
 * Describes the Table Type field, a fixed LENGTH_1 UBIN value with three known entries: 2, 3 and
 * 4. Its instantiate returns TBLTpe, so the read value also lands in the parse context.
 * getValueSet, printValue and printUnknownEntity render known and unknown values as hex between x'
 * and ', followed by a text.
 */
package de.obvitix.lookup2.parsers.afp.rat.fields;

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

public class TBLtpeTpl extends RichFieldTpl
{
	public enum Values implements L2RichValueEntity
	{
		/**
		 * Each constant name gives its value in hex, so X02 holds 2.
		 */
		X02(ValueFactory.createValue(2), "TTF/OTF Resource Access Table"),
		X03(ValueFactory.createValue(3), "CMR Resource Access Table"),
		X04(ValueFactory.createValue(4), "Data Object Resource Access Table");

		private final L2RichValue<?> value;
		private final String description;

		Values(L2RichValue<?> value, String description)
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
			return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - " + description;
		}
	}

	public static final TBLtpeTpl INSTANCE = new TBLtpeTpl();

	public TBLtpeTpl()
	{
		super("TBLtpe", "Table Type", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement)
	{
		// TBLTpe instead of a plain RichField, so that afterRead publishes the value under
		// TBLTpe.TYPE.
		return new TBLTpe(parentElement, this);
	}

	public L2RichValueEntity[] getValueSet()
	{
		return Values.values();
	}

	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception
	{
		// Fallback for any value other than 2, 3 or 4, printed with (unknown) in place of a
		// description.
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}
}
