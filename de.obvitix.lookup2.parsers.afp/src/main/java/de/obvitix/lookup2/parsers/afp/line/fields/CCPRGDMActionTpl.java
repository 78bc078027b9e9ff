/*
 * Template for a one-byte unsigned Data Map action field parsed into a plain RichField. Values
 * lists codes 0 to 4, getValueSet exposes them, and the two print methods render known and unknown
 * codes in the same hex-plus-text layout.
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

public class CCPRGDMActionTpl extends RichFieldTpl
{
	/**
	 * Codes are written in decimal here, but because they run from 0 to 4 they match the hex names
	 * X00 to X04.
	 */
	public enum Values implements L2RichValueEntity
	{
		X00(ValueFactory.createValue(0), "Ignore"),
		X01(ValueFactory.createValue(1), "Continue using current data map with page eject"),
		X02(ValueFactory.createValue(2), "Invoke named Data Map"),
		X03(ValueFactory.createValue(3), "Invoke first Data Map"),
		X04(ValueFactory.createValue(4), "Invoke next Data Map");
		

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
			// Gives the hex of the code, then ' - ', then the description; for example, code 2 is
			// followed by 'Invoke named Data Map'.
			return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - " + description;
		}
	}

	public static final CCPRGDMActionTpl INSTANCE = new CCPRGDMActionTpl();

	public CCPRGDMActionTpl()
	{
		super("DMAction", "Data Map Action", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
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
	
	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception
	{
		// A code above 4 gets the same hex form with ' - (unknown)' in place of a description.
		// asLong can throw L2Exception to the caller.
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}
}
