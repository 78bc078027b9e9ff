/*
 * Template for a one-byte unsigned timing field parsed into a plain RichField. The Values enum
 * lists five codes with their descriptions, which getValueSet exposes and printValue renders,
 * while printUnknownEntity covers codes absent from the list.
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

public class CCPRGTimingTpl extends RichFieldTpl
{
	/**
	 * Codes are not contiguous: 0x01 and 0x02 mean before the line or subpage, and 0x81 and 0x82
	 * are the same codes with the high bit 0x80 set, meaning after.
	 */
	public enum Values implements L2RichValueEntity
	{
		X00(ValueFactory.createValue(0x00), "Default action"),
		X01(ValueFactory.createValue(0x01), "Immediately before presenting current line"),
		X02(ValueFactory.createValue(0x02), "Before presenting current subpage"),
		X81(ValueFactory.createValue(0x81), "Immediately after presenting current line"),
		X82(ValueFactory.createValue(0x82), "After presenting current subpage");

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
			// Gives the hex of the code, then ' - ', then the description; for example, code 0x81
			// is followed by 'Immediately after presenting current line'.
			return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - " + description;
		}
	}

	public static final CCPRGTimingTpl INSTANCE = new CCPRGTimingTpl();

	public CCPRGTimingTpl()
	{
		super("Timing", "Timing of Action", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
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
		// A code such as 0x03 or 0x80 has no entry and gets ' - (unknown)' after its hex form.
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}
}
