/*
 * Defines the YBase field template, a UBIN integer with the LENGTH_1 fixed length, whose values
 * are named from the UnitBases entries or printed as hex when unmatched.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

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

public class YBaseTpl extends RichFieldTpl
{
	public static final YBaseTpl INSTANCE = new YBaseTpl();

	public YBaseTpl()
	{
		super("YBase", "Y-axis image resolution unit base", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parent)
	{
		// Each call returns a new RichField bound to the given parent and this template.
		return new RichField(parent, this);
	}

	public L2RichValueEntity[] getValueSet()
	{
		// Offers the UnitBases entries as the set of named values this field can carry.
		return UnitBases.values();
	}

	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception
	{
		// Renders a value outside that set as hex between x' and ' with width argument 1, then
		// appends " - (unknown)"; an L2Exception from asLong propagates to the caller.
		return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
	}

}
