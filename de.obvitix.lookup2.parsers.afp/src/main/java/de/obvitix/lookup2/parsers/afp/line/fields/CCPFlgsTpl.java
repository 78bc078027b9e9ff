/*
 * Template for a one-byte unsigned flags field that parses into a plain RichField and names its
 * known values through the Values enum. The eight entries cover every setting of the top three
 * bits, 0x00 to 0xE0 in steps of 0x20, with the low five bits zero. printUnknownEntity renders a
 * value as hex tagged as unknown.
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

public class CCPFlgsTpl extends RichFieldTpl
{
	/**
	 * Each constant name and description prefix spells out the three high bits; for example, B101
	 * is 0xA0, binary 1010 0000.
	 */
	public enum Values implements L2RichValueEntity
	{
		/**
		 * A byte such as 0x21 has a low bit set and so equals none of these eight values.
		 */
		B000(ValueFactory.createValue(0x00), "000-.. No action required, Use ANSI CC spacing"),
		B001(ValueFactory.createValue(0x20), "001-.. No action required, Suppress spacing (print only)"),
		B010(ValueFactory.createValue(0x40), "010-.. Action after subpage boundary required, Use ANSI CC spacing"),
		B011(ValueFactory.createValue(0x60), "011-.. Action after subpage boundary required, Suppress spacing (print only)"),
		B100(ValueFactory.createValue(0x80), "100-.. Action before subpage boundary required, Use ANSI CC spacing"),
		B101(ValueFactory.createValue(0xA0), "101-.. Action before subpage boundary required, Suppress spacing (print only)"),
		B110(ValueFactory.createValue(0xC0), "110-.. Action before & after subpage boundary required, Use ANSI CC spacing"),
		B111(ValueFactory.createValue(0xE0), "111-.. Action before & after subpage boundary required, Suppress spacing (print only)");
		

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
		
		/**
		 * Unlike the value enums of the sibling templates, this text has no hex prefix, because
		 * the description already starts with the bit pattern.
		 */
		public String printValue()
		{
			return description;
		}
	}

	public static final CCPFlgsTpl INSTANCE = new CCPFlgsTpl();

	public CCPFlgsTpl()
	{
		super("CCPFlgs", "Control Flags", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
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
	 * Wraps the hex form of the value between the x' prefix and ' suffix passed in and appends ' -
	 * (unknown)'. An L2Exception from asLong is passed to the caller.
	 */
	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception
	{
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}
}
