/*
 * Describes the one-byte Repeating Group Type field, whose known values tell source from target
 * color value groups. The Values enum serves as the field's value set, with printValue for matched
 * entries and printUnknownEntity for any other byte. SourceRGTpl checks this field for 0x01 to
 * recognise a source group.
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

public class RGtpeTpl extends RichFieldTpl
{
	public static final RGtpeTpl INSTANCE = new RGtpeTpl();
	
	public RGtpeTpl()
	{
		super("RGtpe", "Repeating Group Type", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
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
		// Any type byte other than 1 or 2 is shown in x'…' hex quotes with "(unknown)" appended.
		return ValueHelper.longToHexString(value.asLong(), 2, null, "x'", "'") + " - (unknown)";
	}
	
	public static enum Values implements L2RichValueEntity
	{
		/**
		 * X01 is the value SourceRGTpl's check requires for a source group.
		 */
		X01 (ValueFactory.createValue(1), "Source color value repeating group"),
		X02 (ValueFactory.createValue(2), "Target color value repeating group");
		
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
			// Renders the entry as x'…' hex, then " - " and the description, e.g. X02 gives 2 in
			// hex followed by " - Target color value repeating group".
			return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - " + description; 
		}
	}
}
