/*
 * Defines the one-byte Object Type Selector field and the fixed set of values it can hold, each
 * with a readable description. getValueSet exposes the Values enum as the field's known values,
 * printValue renders a known entry, and printUnknownEntity covers any byte outside the set.
 * SourceRGTpl places this field right after the source color specification container.
 */
package de.obvitix.lookup2.parsers.afp.cmt.fields;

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

public class ObjSelTpl extends RichFieldTpl
{
	public static final ObjSelTpl INSTANCE = new ObjSelTpl();
	
	public ObjSelTpl()
	{
		super("ObjSel", "Object Type Selector", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN );
	}

	@Override
	public RichField instantiate(L2ParentElement parent)
	{
		return new RichField(parent, this);
	}
	
	/**
	 * Returns every Values constant, in declaration order, as the known value set for this field.
	 */
	public L2RichValueEntity[] getValueSet()
	{
		return Values.values();
	}
	
	/**
	 * Formats a value with no entry in Values in the same x'…' hex form that printValue uses,
	 * followed by "(unknown)".
	 */
	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception
	{
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}
	
	/**
	 * Each constant name spells the hex form of its decimal value, e.g. X6B holds 107 = 0x6B and
	 * XFF holds 255 = 0xFF.
	 */
	public static enum Values implements L2RichValueEntity
	{
		X6B (ValueFactory.createValue(107), "Object area"),
		X7B (ValueFactory.createValue(123), "IM image data"), 
		X9B (ValueFactory.createValue(155), "PTOCA data"),  
		XAF (ValueFactory.createValue(175), "Page presentation space"), 
		XBB (ValueFactory.createValue(187), "GOCA data"), 
		XDF (ValueFactory.createValue(223), "Overlay presentation space"),
		XEB (ValueFactory.createValue(235), "BCOCA data"),
		XFB (ValueFactory.createValue(251), "Non-tiled bilevel IOCA image data"), 
		XFE (ValueFactory.createValue(254), "All PTOCA, GOCA, BCOCA, IOCA, and IM Image object data"), 
		XFF (ValueFactory.createValue(255), "All objects, object areas, and presentation spaces");

		private final L2RichValue<?> value;
		private final String description;
		
		private Values(final L2RichValue<?> value, final String description)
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
			// Prints the value as hex in x'…' quotes, then " - " and the description, e.g. XAF
			// gives 175 in hex followed by " - Page presentation space".
			return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - " + description; 
		}
	}
}
