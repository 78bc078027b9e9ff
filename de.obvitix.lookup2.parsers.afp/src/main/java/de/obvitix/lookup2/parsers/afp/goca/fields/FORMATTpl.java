/*
 * Defines the one-byte UBIN FORMAT field and its single known value, 0x00, with a text.
 * getValueSet returns the FormatValues constants, and each constant's printValue shows hex plus
 * description. printUnknownEntity formats any other byte with an unknown tag, and instantiate
 * builds a plain RichField for a parent.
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
 * <b>Image Data Format</b>
 * </p>
 */
public class FORMATTpl extends RichFieldTpl
{
	public static final FORMATTpl INSTANCE = new FORMATTpl();
	
	/**
	 * Only one constant is listed, so every nonzero byte falls outside this table.
	 */
	public static enum FormatValues implements L2RichValueEntity
	{
		X00(ValueFactory.createValue(0x00), "1:1 image point-to-pel mapping");
		
		private final L2RichValue<?> value;
		private final String description;
		
		private FormatValues(L2RichValue<?> value, String description)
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
			// The width 1 matches LENGTH_1. A known value prints as its one-byte hex framed by x'
			// and ', followed by " - " and the description.
			return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - " + description;
		}
	}
	
	public FORMATTpl()
	{
		super("FORMAT", "Image data format", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}
	
	/*
	 * (non-Javadoc)
	 * @see de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl#instantiate(de.obvitix.lookup2.parsers.api.L2ParentElement)
	 */
	@Override
	public RichField instantiate(L2ParentElement parent)
	{
		return new RichField(parent, this);
	}
	
	public L2RichValueEntity[] getValueSet()
	{
		return FormatValues.values();
	}
	
	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception
	{
		// Uses the same hex form as FormatValues.printValue, but puts "(unknown)" where the
		// description would be. Known and unknown values therefore differ only in that trailing
		// text.
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}
}
