/*
 * Describes a one-byte UBIN field that holds a line join code, and gives names to the four codes 0
 * to 3. The Values enum pairs each code with a label and prints it, getValueSet hands that table
 * to the RichFieldTpl base, and printUnknownEntity prints any other code.
 */
package de.obvitix.lookup2.parsers.afp.goca.fields;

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

public class LINEJOINTpl extends RichFieldTpl
{
	/**
	 * Each constant's name spells its code in hex, so X03 holds 3.
	 */
	public enum Values implements L2RichValueEntity
	{
		X00(ValueFactory.createValue(0),"Drawing default"),
		X01(ValueFactory.createValue(1),"Bevel"),
		X02(ValueFactory.createValue(2),"Round"),
		X03(ValueFactory.createValue(3),"Miter");

		private final L2RichValue<?> value;
		private final String description;

		private Values(L2RichValue<?> value, String description)
		{
			this.value = value;
			this.description = description;
		}

		public L2RichValue<?> getValue()
		{
			return value;
		}

		public String getDescription()
		{
			return description;
		}

		public String printValue()
		{
			// For X03 this gives the hex of 3 between x' and ', then " - Miter".
			return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - " + description;
		}
	};

	/**
	 * Shared ready-made template; the public constructor still allows other instances.
	 */
	public static final LINEJOINTpl INSTANCE = new LINEJOINTpl();

	public LINEJOINTpl()
	{
		super("LINEJOIN", "Line join attribute", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement)
	{
		return new RichField(parentElement,this);
	}

	public L2RichValueEntity[] getValueSet()
	{
		// Values.values() returns a new array on each call, so a caller that edits it leaves the
		// enum unchanged.
		return Values.values();
	}

	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception
	{
		// Uses the same hex prefix as printValue with "(unknown)" as the label, for a code such as
		// 4 that has no constant.
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}

}
