/*
 * Describes the one-byte unsigned MODE field, "Foreground Mix-Mode", with two named values: 0x00
 * "Drawing default" and 0x02 "Overpaint". MixModeValues holds the value-text pairs, and
 * getValueSet returns them. printUnknownEntity formats any other raw value, such as 0x01, as hex
 * followed by "(unknown)". Instances are plain RichField objects.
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

public class GSMXMODETpl extends RichFieldTpl
{
	public static enum MixModeValues implements L2RichValueEntity
	{
		X00(ValueFactory.createValue(0x00), "Drawing default"),
		X02(ValueFactory.createValue(0x02), "Overpaint");

		private final L2RichValue<?> value;
		private final String description;

		MixModeValues(L2RichValue<?> value, String description)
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
			// Width 1 matches the one-byte field; the result is the hex form between x' and ', a "
			// - " separator and the description.
			return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - " + description;
		}

	}

	public static final GSMXMODETpl INSTANCE = new GSMXMODETpl();

	public GSMXMODETpl()
	{
		super("MODE", "Foreground Mix-Mode", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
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

	/**
	 * Builds the same layout as the enum's printValue from the raw value alone, so it also covers
	 * bytes with no constant, such as 0x01.
	 */
	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception
	{
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}
}
