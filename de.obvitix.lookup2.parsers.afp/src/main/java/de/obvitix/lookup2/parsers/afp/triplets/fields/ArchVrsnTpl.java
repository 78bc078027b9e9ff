/*
 * Describes the ArchVrsn field as an unsigned binary integer read with LENGTH_1, together with the
 * set of its known values. The nested enum lists each known code with its description, getValueSet
 * hands these entries out, and printUnknownEntity formats a value outside them. Each instantiate
 * call creates a plain RichField that refers back to this template.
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

public class ArchVrsnTpl extends RichFieldTpl
{
	/**
	 * X00, with value 0, is the only listed code.
	 */
	public static enum ArchVersionValues implements L2RichValueEntity
	{
		X00(ValueFactory.createValue(0x00L), "0 (first)");

		private final L2RichValue<?> value;
		private final String description;

		private ArchVersionValues(L2RichValue<?> value, String description)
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
		 * Passes the value to ValueHelper.longToHexString with width 1, prefix x' and suffix ',
		 * then appends " - " and the description, so X00 prints its hex code before "0 (first)".
		 */
		public String printValue()
		{
			return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'")
					+ " - " + description;
		}
	}

	public static final ArchVrsnTpl INSTANCE = new ArchVrsnTpl();

	public ArchVrsnTpl()
	{
		super("ArchVrsn", "Architecture version level", (L2RichLengthTpl) FixedLengthTpl.LENGTH_1,
				(L2RichDataType) BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement)
	{
		return new RichField(parentElement, this);
	}

	public L2RichValueEntity[] getValueSet()
	{
		return ArchVersionValues.values();
	}

	/**
	 * Uses the same hex formatting as printValue but appends "(unknown)" in place of a
	 * description; the method is declared to throw L2Exception.
	 */
	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception
	{
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}

}
