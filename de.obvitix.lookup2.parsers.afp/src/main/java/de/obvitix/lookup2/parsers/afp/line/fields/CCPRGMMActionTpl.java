/*
 * Template for a one-byte unsigned Medium Map action field parsed into a plain RichField. It
 * mirrors CCPRGDMActionTpl code for code, with Medium Map in place of Data Map in each
 * description.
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

public class CCPRGMMActionTpl extends RichFieldTpl
{
	/**
	 * Codes 0 to 4 are given in decimal and match the hex names X00 to X04.
	 */
	public enum Values implements L2RichValueEntity
	{
		X00(ValueFactory.createValue(0), "Ignore"),
		X01(ValueFactory.createValue(1), "Continue using current medium map with page eject"),
		X02(ValueFactory.createValue(2), "Invoke named Medium Map"),
		X03(ValueFactory.createValue(3), "Invoke first Medium Map"),
		X04(ValueFactory.createValue(4), "Invoke next Medium Map");
		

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
			// Renders the hex of the code, then ' - ', then the description; for example, code 4
			// is followed by 'Invoke next Medium Map'.
			return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - " + description;
		}
	}

	public static final CCPRGMMActionTpl INSTANCE = new CCPRGMMActionTpl();

	public CCPRGMMActionTpl()
	{
		super("MMAction", "Medium Map Action", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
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
	 * Formats a code with no entry, such as 5, as its hex form plus ' - (unknown)'. The
	 * L2Exception from asLong propagates.
	 */
	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception
	{
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}
}
