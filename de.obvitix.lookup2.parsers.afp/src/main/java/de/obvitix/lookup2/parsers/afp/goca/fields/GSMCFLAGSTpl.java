/*
 * Describes the two-byte unsigned FLAGS field, "Marker Cell Flags", and the named values it can
 * carry. FlagValues pairs each known raw value with a text, and getValueSet exposes that set.
 * printUnknownEntity formats any value outside the set in the same hex style, with "(unknown)" in
 * place of a text. Instances are plain RichField objects.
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

public class GSMCFLAGSTpl extends RichFieldTpl
{
	public static enum FlagValues implements L2RichValueEntity
	{
		B0(ValueFactory.createValue(0x00000000), "Zero means drawing default"),
		/**
		 * 0x00008000 is 32768, the top bit of a two-byte unsigned value; B0 is the value with no
		 * bits set.
		 */
		B1(ValueFactory.createValue(0x00008000), "Zero means a size of zero");

		private final L2RichValue<?> value;
		private final String description;

		FlagValues(L2RichValue<?> value, String description)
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

		/**
		 * Passes width 2 to match the two-byte field, wraps the hex form in x' and ', then appends
		 * " - " and the description.
		 */
		public String printValue()
		{
			return ValueHelper.longToHexString(value.asLong(), 2, null, "x'", "'") + " - " + description;
		}

	}

	public static final GSMCFLAGSTpl INSTANCE = new GSMCFLAGSTpl();

	public GSMCFLAGSTpl()
	{
		super("FLAGS", "Marker Cell Flags", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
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

	/**
	 * Needs only the raw value, so it can format values that have no enum constant; it uses the
	 * same width and wrapping as printValue so that both outputs line up.
	 */
	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception
	{
		return ValueHelper.longToHexString(value.asLong(), 2, null, "x'", "'") + " - (unknown)";
	}
}
