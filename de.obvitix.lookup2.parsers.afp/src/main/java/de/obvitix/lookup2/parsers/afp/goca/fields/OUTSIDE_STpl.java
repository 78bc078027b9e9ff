/*
 * Describes a one-byte UBIN field giving the fill order on the start side, and names codes 0 to 3.
 * FillValues holds the code-to-label pairs and their printing, getValueSet supplies them to the
 * RichFieldTpl base, and printUnknownEntity handles codes not in the table. The codes and labels
 * repeat those of OUTSIDE_ETpl, but the enum is its own type, so a change to one table does not
 * reach the other.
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

public class OUTSIDE_STpl extends RichFieldTpl
{
	/**
	 * Names follow the hex of each code, so X03 holds 3.
	 */
	public enum FillValues implements L2RichValueEntity
	{
		X00(ValueFactory.createValue(0),"None"),
		X01(ValueFactory.createValue(1),"Pad"),
		X02(ValueFactory.createValue(2),"Repeat"),
		X03(ValueFactory.createValue(3),"Reflect");

		private final L2RichValue<?> value;
		private final String description;

		private FillValues(L2RichValue<?> value, String description)
		{
			this.value = value;
			this.description = description;
		}

		public L2RichValue<?> getValue()
		{
			return value;
		}

		public String getDescription()
		{
			return description;
		}

		public String printValue()
		{
			// For X03 this gives the hex of 3 between x' and ', then " - Reflect".
			return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - " + description;
		}
	};

	public static final OUTSIDE_STpl INSTANCE = new OUTSIDE_STpl();

	public OUTSIDE_STpl()
	{
		// The name "OUTSIDE_S" and this label set the template apart from OUTSIDE_ETpl, which uses
		// the same length and type.
		super("OUTSIDE_S", "Fill order on start side", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}

	public RichField instantiate(L2ParentElement parentElement)
	{
		return new RichField(parentElement,this);
	}

	public L2RichValueEntity[] getValueSet()
	{
		// Returns a new copy of the enum array on each call, so edits by a caller do not affect
		// FillValues.
		return FillValues.values();
	}

	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception
	{
		// Keeps the printValue format for codes such as 4 or 255 that have no entry, with
		// "(unknown)" as the label.
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}
}
