/*
 * Defines the one-byte UBIN field FLAGS, labelled Begin Area Flags, and lists four known flag
 * bytes with texts. The enum supplies each value and its printed form, and getValueSet exposes it.
 * printUnknownEntity covers other bytes, and instantiate creates a plain RichField.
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

/**
 * <p>
 * <b>Begin Area Flags </b>
 * </p>
 */
public class GBARFlagsTpl extends RichFieldTpl
{
	public static final GBARFlagsTpl INSTANCE = new GBARFlagsTpl();
	
	/**
	 * All four values set the top bit and leave the low five bits clear: 0x80, 0xA0, 0xC0 and 0xE0
	 * are binary 100, 101, 110 and 111 followed by 00000. Comparing the texts, bit 0x40 separates
	 * drawing boundaries from not drawing them, and bit 0x20 separates alternate mode from nonzero
	 * winding mode. For example, 0xE0 = 0x80 | 0x40 | 0x20 means draw boundaries in nonzero
	 * winding mode.
	 */
	public static enum FlagValues implements L2RichValueEntity
	{
		B100(ValueFactory.createValue(0x80), "Don't draw boundaries, alternate mode"),
		B101(ValueFactory.createValue(0xA0), "Don't draw boundaries, nonzero winding mode"),
		B110(ValueFactory.createValue(0xC0), "Draw boundaries, alternate mode"),
		B111(ValueFactory.createValue(0xE0), "Draw boundaries, nonzero winding mode");
		
		private final L2RichValue<?> value;
		private final String description;
		
		private FlagValues(L2RichValue<?> value, String description)
		{
			this.value = value;
			this.description = description;
		}
		
		/*
		 * (non-Javadoc)
		 * @see de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity#getValue()
		 */
		@Override
		public L2RichValue<?> getValue()
		{
			return value;
		}
		
		/*
		 * (non-Javadoc)
		 * @see de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity#getDescription()
		 */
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
	
	public GBARFlagsTpl()
	{
		super("FLAGS", "Begin Area Flags", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}
	
	@Override
	public RichField instantiate(L2ParentElement parent)
	{
		return new RichField(parent, this);
	}
	
	public L2RichValueEntity[] getValueSet()
	{
		return FlagValues.values();
	}
	
	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception
	{
		// A byte such as 0x90, which has a low bit set, matches none of the constants. This method
		// formats such values in one-byte hex with the unknown tag.
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}
}
