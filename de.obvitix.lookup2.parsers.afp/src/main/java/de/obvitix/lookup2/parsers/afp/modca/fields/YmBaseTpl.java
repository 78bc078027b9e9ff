/*
 * Template for YmBase, a LENGTH_1 integer of type UBIN checked against the shared UnitBases set.
 * An unmatched value is printed as one-byte hex and marked unknown.
 */
package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.lookup2.parsers.afp.UnitBases;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.plugins.api.L2Exception;

public class YmBaseTpl extends RichFieldTpl
{
	public static final YmBaseTpl INSTANCE = new YmBaseTpl();

	public YmBaseTpl()
	{
		super("YmBase", "Y-axis medium unit base", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement)
	{
		return new RichField(parentElement, this);
	}

	/**
	 * This is the same UnitBases set that YPBASETpl and YocBaseTpl use, so a change here affects
	 * all of them.
	 */
	public L2RichValueEntity[] getValueSet()
	{
		return UnitBases.values();
	}

	/**
	 * The width 1 follows LENGTH_1. The output is x'…' plus " - (unknown)".
	 */
	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception
	{
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}
}
