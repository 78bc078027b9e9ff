/*
 * Describes the one-byte unsigned FLAGS field with two named values: 0x00 "Specified value" and
 * 0x80 "Drawing default (0, 0)". FlagValues holds these pairs, and getValueSet returns them.
 * printUnknownEntity formats any other byte in the same hex style, followed by "(unknown)".
 * Instances are plain RichField objects.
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

public class GSPRPFLAGSTpl extends RichFieldTpl
{
	public static enum FlagValues implements L2RichValueEntity
	{
		B0(ValueFactory.createValue(0x00), "Specified value"),
		/**
		 * 0x80 is 128, the top bit of the byte; a byte with any further bit set, such as 0x81,
		 * equals neither constant.
		 */
		B1(ValueFactory.createValue(0x80), "Drawing default (0, 0)");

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

		public String printValue()
		{
			// Width 1 matches the one-byte field; the hex form is wrapped in x' and ', then
			// followed by " - " and the description.
			return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - " + description;
		}

	}

	public static final GSPRPFLAGSTpl INSTANCE = new GSPRPFLAGSTpl();

	public GSPRPFLAGSTpl()
	{
		super("FLAGS", "Flags", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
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
