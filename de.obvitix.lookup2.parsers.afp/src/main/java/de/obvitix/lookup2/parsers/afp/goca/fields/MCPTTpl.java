/*
 * Describes a one-byte UBIN field that holds a marker symbol code, and gives names to codes 0 to
 * 10 and to 64. Values maps each code to a label and prints it, getValueSet exposes that table to
 * the RichFieldTpl base, and printUnknownEntity prints codes that are not in it. The table is not
 * contiguous, so a code between 11 and 63 has no entry.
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

public class MCPTTpl extends RichFieldTpl
{
	/**
	 * Constant names are the hex of their codes, which is why 10 is X0A and 64 is X40.
	 */
	public enum Values implements L2RichValueEntity
	{
		X00(ValueFactory.createValue(0),"Drawing default (cross)"),
		X01(ValueFactory.createValue(1),"Cross"),
		X02(ValueFactory.createValue(2),"Plus"),
		X03(ValueFactory.createValue(3),"Diamond"),
		X04(ValueFactory.createValue(4),"Square"),
		X05(ValueFactory.createValue(5),"6-point star"),
		X06(ValueFactory.createValue(6),"8-point star"),
		X07(ValueFactory.createValue(7),"Filled diamond"),
		X08(ValueFactory.createValue(8),"Filled square"),
		X09(ValueFactory.createValue(9),"Dot"),
		X0A(ValueFactory.createValue(10),"Small circle"),
		/**
		 * The one entry outside the run 0 to 10; code 64 maps to "Blank".
		 */
		X40(ValueFactory.createValue(64),"Blank");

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
			// For X0A this gives the hex of 10 between x' and ', then " - Small circle".
			return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - " + description;
		}
	};

	public static final MCPTTpl INSTANCE = new MCPTTpl();

	public MCPTTpl()
	{
		super("MCPT", "Marker Symbol", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement)
	{
		return new RichField(parentElement,this);
	}

	public L2RichValueEntity[] getValueSet()
	{
		// Values.values() clones the array on each call, so editing the result does not change the
		// set.
		return Values.values();
	}

	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception
	{
		// A code such as 11 or 63 falls here and prints with the hex prefix and "(unknown)".
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}

}
