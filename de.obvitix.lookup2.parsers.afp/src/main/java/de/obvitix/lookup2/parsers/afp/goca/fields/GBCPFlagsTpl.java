/*
 * Defines the one-byte UBIN FLAGS field, labelled Custom Pattern Flags, with two known bytes that
 * each have a text. getValueSet exposes the FlagValues constants, and their printValue shows hex
 * plus text. printUnknownEntity formats other bytes as unknown, and instantiate creates a plain
 * RichField.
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
 * <b>Custom Pattern Flags </b>
 * </p>
 */
public class GBCPFlagsTpl extends RichFieldTpl
{
	public static final GBCPFlagsTpl INSTANCE = new GBCPFlagsTpl();
	
	/**
	 * Only the top bit differs between the two constants: 0x00 means bilevel and 0x80 means
	 * full-color. Any byte with one of the low seven bits set, such as 0x81, is not in this table.
	 */
	public static enum FlagValues implements L2RichValueEntity
	{
		B0(ValueFactory.createValue(0x00), "Bilevel custom pattern"),
		B1(ValueFactory.createValue(0x80), "Full-color custom pattern");
		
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
	
	public GBCPFlagsTpl()
	{
		// Other templates in this package also use the id FLAGS, so the description is what tells
		// this field apart.
		super("FLAGS", "Custom Pattern Flags", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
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
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}
}
