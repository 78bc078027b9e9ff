/*
 * Defines the one-byte CMRScpe field template, an unsigned binary integer with five named scope
 * codes. The nested enum maps each code to a description, and getValueSet exposes these entries.
 * matchingEntity is not overridden, so the raw value goes unmasked to the inherited lookup.
 * printValue and printUnknownEntity format known and unmatched values in the same hex style.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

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

public class CMRScpeTpl extends RichFieldTpl
{
	/**
	 * The codes run consecutively from 1 to 5, and 0 is not listed.
	 */
	public static enum CMRScopeValues implements L2RichValueEntity
	{
		X01(ValueFactory.createValue(0x01L), "Data object"),
		X02(ValueFactory.createValue(0x02L), "Page or overlay"),
		X03(ValueFactory.createValue(0x03L), "Document"),
		X04(ValueFactory.createValue(0x04L), "Print file"),
		X05(ValueFactory.createValue(0x05L), "Page/Sheet group");

		private final L2RichValue<?> value;
		private final String description;

		private CMRScopeValues(L2RichValue<?> value, String description)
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
		 * Passes the code to ValueHelper.longToHexString with width 1, prefix x' and suffix ',
		 * then appends " - " and the description, so code 3 prints its hex form followed by
		 * "Document".
		 */
		public String printValue()
		{
			return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'")
					+ " - " + description;
		}
	}

	public static final CMRScpeTpl INSTANCE = new CMRScpeTpl();

	public CMRScpeTpl()
	{
		super("CMRScpe", "Scope", (L2RichLengthTpl) FixedLengthTpl.LENGTH_1, (L2RichDataType) BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement)
	{
		return new RichField(parentElement, this);
	}

	public L2RichValueEntity[] getValueSet()
	{
		return CMRScopeValues.values();
	}

	/**
	 * Uses the same hex formatting as printValue but appends "(unknown)" in place of a
	 * description.
	 */
	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception
	{
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}

}
