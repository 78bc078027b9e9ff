/*
 * Defines the four-byte UBIN Subset field and pairs it with a table of known values, each with a
 * display text. getValueSet hands out the Values constants, printUnknownEntity formats any other
 * value in hex with an unknown tag, and instantiate creates a plain RichField bound to this
 * template.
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
 * <b>Subset</b>
 * </p>
 */
public class DrawingOrderSubsetTpl extends RichFieldTpl
{
	public static final DrawingOrderSubsetTpl INSTANCE = new DrawingOrderSubsetTpl();
	
	public static enum Values implements L2RichValueEntity
	{
		/**
		 * The L suffix keeps these values positive. As int literals, 0xB0000002 and 0xB8000003
		 * would have the top bit set and read as negative numbers.
		 */
		GRS2(ValueFactory.createValue(0xB0000002L), "DR/2V0 (GRS2)"),
		GRS3(ValueFactory.createValue(0xB8000003L), "GRS3");
		
		private final L2RichValue<?> value;
		private final String description;
		
		private Values(L2RichValue<?> value, String description)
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
		
		/**
		 * Unlike the other value tables in this package, this one prints only the description,
		 * without the hex form.
		 */
		public String printValue()
		{
			return description;
		}
	}
	
	public DrawingOrderSubsetTpl()
	{
		super("Subset", "Drawing Order Subset", FixedLengthTpl.LENGTH_4, BinaryInteger.UBIN);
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
		// The width 4 matches the field's LENGTH_4. The hex text is framed by x' and ', then
		// tagged as unknown.
		return ValueHelper.longToHexString(value.asLong(), 4, null, "x'", "'") + " - (unknown)";
	}
}
