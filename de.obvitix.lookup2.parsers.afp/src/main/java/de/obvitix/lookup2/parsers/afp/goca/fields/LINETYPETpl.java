/*
 * Describes a one-byte UBIN field that holds a line type code, and names the nine codes 0 to 8.
 * Values holds the code-to-label table and its printing, getValueSet passes that table to the
 * RichFieldTpl base, and printUnknownEntity covers codes outside it. All of this is shared state
 * only through the static INSTANCE and the enum constants.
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

public class LINETYPETpl extends RichFieldTpl
{

	/**
	 * Code 0, labelled as the solid drawing default, and code 7, labelled "Solid line", are
	 * separate entries even though both read as solid.
	 */
	public enum Values implements L2RichValueEntity
	{
		X00(ValueFactory.createValue(0),"Drawing default (Solid)"),
		X01(ValueFactory.createValue(1),"Dotted line"),
		X02(ValueFactory.createValue(2),"Short-dashed line"),
		X03(ValueFactory.createValue(3),"Dash-dot line"),
		X04(ValueFactory.createValue(4),"Double-dotted line"),
		X05(ValueFactory.createValue(5),"Long-dashed line"),
		X06(ValueFactory.createValue(6),"Dash-double-dot line"),
		X07(ValueFactory.createValue(7),"Solid line"),
		X08(ValueFactory.createValue(8),"Invisible line");

		private final L2RichValue<?> value;
		private final String description;

		private Values(L2RichValue<?> value, String description)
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
			// For X08 this gives the hex of 8 between x' and ', then " - Invisible line".
			return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - " + description;
		}
	};

	public static final LINETYPETpl INSTANCE = new LINETYPETpl();

	public LINETYPETpl()
	{
		// The name "LINETYPE" and the label "Line Type" are passed to the base together with a
		// one-byte length and UBIN decoding.
		super("LINETYPE", "Line Type", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement)
	{
		return new RichField(parentElement,this);
	}

	public L2RichValueEntity[] getValueSet()
	{
		// Returns a new copy of the enum array on each call.
		return Values.values();
	}

	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception
	{
		// Keeps the output shape of printValue so that a code such as 9 still prints as hex, with
		// "(unknown)" as its label.
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}

}
