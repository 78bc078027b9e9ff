/*
 * Describes a one-byte unsigned image object type field whose table has a single known value, 255.
 * Every other byte is rendered by printUnknownEntity with an "(unknown)" suffix.
 */
package de.obvitix.lookup2.parsers.afp.ioca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichDataType;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.plugins.api.L2Exception;

public class OBJTYPETpl
	extends RichFieldTpl
{
	public static enum Values
		implements L2RichValueEntity
	{
		/**
		 * 255 is the largest value one unsigned byte can hold.
		 */
		XFF(ValueFactory.createValue(255), "IOCA image object");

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

		/**
		 * Gives the hex form of 255 with prefix x' and suffix ', followed by " - IOCA image
		 * object".
		 */
		public String printValue()
		{
			return ValueHelper.longToHexString(
				value.asLong(), 1, null, "x'", "'")
				+ " - " + description;
		}
	}

	public static final OBJTYPETpl INSTANCE = new OBJTYPETpl();

	public OBJTYPETpl()
	{
		super("OBJTYPE",
			"Image object type", (L2RichLengthTpl) FixedLengthTpl.LENGTH_1, (L2RichDataType) BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(final L2ParentElement parentElement)
	{
		return new RichField(parentElement, this);
	}

	public L2RichValueEntity[] getValueSet()
	{
		// Always returns a one-element array holding XFF.
		return Values.values();
	}

	public String printUnknownEntity(final L2RichValue<?> value)
		throws L2Exception
	{
		// Same hex layout as the entry's printValue, but with " - (unknown)". An L2Exception from
		// asLong passes to the caller.
		return ValueHelper.longToHexString(
			value.asLong(), 1, null, "x'", "'")
			+ " - (unknown)";
	}
}
