/*
 * Defines a one-byte UBIN FLAGS field and lists four known bytes, with texts about dimension and
 * image resolution. FlagValues provides each value, its description and a hex-plus-text print
 * form, and getValueSet returns those constants. printUnknownEntity formats any other byte as
 * unknown, and instantiate yields a plain RichField.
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
 * <b>FLAGS</b>
 * </p>
 */
public class GDDWindowSpecificationFLAGSTpl extends RichFieldTpl
{
	public static final GDDWindowSpecificationFLAGSTpl INSTANCE = new GDDWindowSpecificationFLAGSTpl();
	
	/**
	 * Every value has bit 0x40 set and varies only in bits 0x10 and 0x08. 0x40 has neither, 0x48
	 * adds 0x08, 0x50 adds 0x10, and 0x58 adds both; the last is labelled an ignorable
	 * combination. Bytes with other bits set, such as 0x41 or 0xC0, fall outside the table.
	 */
	public static enum FlagValues implements L2RichValueEntity
	{
		B01000(ValueFactory.createValue(0x40), "2-D, Resolution not defined"),
		B01001(ValueFactory.createValue(0x48), "2-D, Image resolution 120x144 ppi"),
		B01010(ValueFactory.createValue(0x50), "2-D, Image resolution defined by IMXYRES"),
		B01011(ValueFactory.createValue(0x58), "(ignorable combination)");
		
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
	
	public GDDWindowSpecificationFLAGSTpl()
	{
		super("FLAGS", "Flags", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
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
		return FlagValues.values();
	}
	
	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception
	{
		// Formats at width 1 to match LENGTH_1 and ends in " - (unknown)" instead of a
		// description. It declares L2Exception because it reads the value through asLong.
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}
}
