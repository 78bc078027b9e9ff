/*
 * Describes the Repeating Group Type field, read with a fixed LENGTH_1 size as UBIN, and its one
 * known value, 16. getValueSet exposes the known entries. printValue renders a known entry and
 * printUnknownEntity renders any other value; both put the value in hex between x' and ' and
 * append a text.
 */
package de.obvitix.lookup2.parsers.afp.rat.fields;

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
	public enum Values implements L2RichValueEntity
	{
		/**
		 * Value 16 is 10 in hex, which is what the constant name shows.
		 */
		X10(ValueFactory.createValue(16), "Resource access table repeating group");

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

		public String printValue()
		{
			return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - " + description;
		}
	}

	/**
	 * Shared instance; the check in RepeatingGroupTpl compares against this field.
	 */
	public static final RGtpeTpl INSTANCE = new RGtpeTpl();

	public RGtpeTpl()
	{
		super("RGtpe", "Repeating Group Type", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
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

	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception
	{
		// Fallback for values outside Values: a value such as 5 prints in the same hex form,
		// followed by (unknown) in place of a description.
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}
}
