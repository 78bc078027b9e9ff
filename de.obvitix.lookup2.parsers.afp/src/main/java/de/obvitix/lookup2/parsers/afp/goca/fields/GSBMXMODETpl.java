/*
 * Defines the one-byte UBIN MODE field, labelled Background Mix-Mode, with two known bytes and
 * their texts. MixModeValues holds each value and text and prints them as hex plus text, and
 * getValueSet returns these constants. printUnknownEntity formats any other byte as unknown, and
 * instantiate creates a plain RichField.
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
 * <b>MODE</b>
 * </p>
 */
public class GSBMXMODETpl extends RichFieldTpl
{
	public static final GSBMXMODETpl INSTANCE = new GSBMXMODETpl();
	
	/**
	 * Only 0x00 and 0x05 are listed, so bytes 0x01 to 0x04 and everything above 0x05 fall outside
	 * the table.
	 */
	public static enum MixModeValues implements L2RichValueEntity
	{
		X00(ValueFactory.createValue(0x00), "Drawing default"),
		X05(ValueFactory.createValue(0x05), "Leave alone");
		
		private final L2RichValue<?> value;
		private final String description;
		
		private MixModeValues(L2RichValue<?> value, String description)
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
			// For X05, this builds the one-byte hex form framed by x' and ', followed by " - Leave
			// alone".
			return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - " + description;
		}
	}
	
	public GSBMXMODETpl()
	{
		super("MODE", "Background Mix-Mode", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}
	
	@Override
	public RichField instantiate(L2ParentElement parent)
	{
		return new RichField(parent, this);
	}
	
	public L2RichValueEntity[] getValueSet()
	{
		return MixModeValues.values();
	}
	
	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception
	{
		// Uses the same hex framing as MixModeValues.printValue, but ends in "(unknown)" instead
		// of a description.
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}
}
