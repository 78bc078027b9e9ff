/*
 * Template for a one-byte unsigned comparison operator field parsed into a plain RichField. The
 * eight codes 0x00 to 0x07 are listed in the Values enum and returned by getValueSet.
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

public class CCPRGComparisonTpl extends RichFieldTpl
{
	/**
	 * Each constant pairs a code with its operator text, and the names follow the hex code, so X03
	 * is 0x03.
	 */
	public enum Values implements L2RichValueEntity
	{
		X00(ValueFactory.createValue(0x00), "Any change"),
		X01(ValueFactory.createValue(0x01), "=  (Equal to)"),
		X02(ValueFactory.createValue(0x02), "<  (Less than)"),
		X03(ValueFactory.createValue(0x03), "<= (Equal to or less than)"),
		X04(ValueFactory.createValue(0x04), ">  (Greater than)"),
		X05(ValueFactory.createValue(0x05), ">= (Equal to or greater than)"),
		X06(ValueFactory.createValue(0x06), "^= (Not equal)"),
		X07(ValueFactory.createValue(0x07), "No comparison");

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
			// Produces the hex form, then a colon, then the text; for example, code 0x04 gives the
			// x'-wrapped hex followed by ': >  (Greater than)'. The sibling templates use ' - ' as
			// the separator instead.
			return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + ": " + description;
		}
	}

	public static final CCPRGComparisonTpl INSTANCE = new CCPRGComparisonTpl();

	public CCPRGComparisonTpl()
	{
		super("Comparison", "Comparison", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}
	
	@Override
	public RichField instantiate(L2ParentElement parentElement)
	{
		return new RichField(parentElement, this);
	}
	
	
	public L2RichValueEntity[] getValueSet()
	{
		return Values.values();
	}
	
	/**
	 * Uses the same hex wrapping as printValue but appends ' - (unknown)', for example for a byte
	 * of 0x08, which is outside the table.
	 */
	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception
	{
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}
}
