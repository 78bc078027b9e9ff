/*
 * Describes the one-byte Table Type field and its two known values, which decide whether a record
 * is parsed as a color mapping table or as a reset. ColorMappingTableTpl checks for 1 and
 * ResetColorMappingTpl for 0x81, so this one field routes data to two record templates.
 * getValueSet, printValue and printUnknownEntity give the readable forms.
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

public class TBLtpeTpl extends RichFieldTpl
{
	public static final TBLtpeTpl INSTANCE = new TBLtpeTpl();
	
	public TBLtpeTpl()
	{
		super("TBLtpe", "Table Type", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parent)
	{
		return new RichField(parent, this);
	}
	
	public L2RichValueEntity[] getValueSet()
	{
		return Values.values();
	}
	
	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception
	{
		// Any type other than 1 or 129 is shown in x'…' hex quotes with "(unknown)" appended.
		return ValueHelper.longToHexString(value.asLong(), 2, null, "x'", "'") + " - (unknown)";
	}

	public static enum Values implements L2RichValueEntity
	{
		X01 (ValueFactory.createValue(1), "Color mapping table"),
		/**
		 * 129 equals 0x81, the value ResetColorMappingTpl's check compares against.
		 */
		X81 (ValueFactory.createValue(129), "Reset color mapping table");
		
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
			return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - " + description; 
		}
	}
}
