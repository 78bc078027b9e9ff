/*
 * Template for the YMap field, a LENGTH_2 integer of type UBIN. Its known values come from the
 * value set that XMapTpl defines for the X axis. A value outside that set is printed in hex and
 * marked unknown.
 */
package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.plugins.api.L2Exception;

public class YMapTpl extends RichFieldTpl
{
	public static final YMapTpl INSTANCE = new YMapTpl();

	public YMapTpl()
	{
		super("YMap", "Image mapping Y-axis", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement)
	{
		return new RichField(parentElement, this);
	}

	/**
	 * Returns XMapTpl.XMapValues, so any change to that set changes what YMap recognises as well.
	 */
	public L2RichValueEntity[] getValueSet()
	{
		return XMapTpl.XMapValues.values();
	}

	/**
	 * The width 2 matches the field's LENGTH_2. The hex text is wrapped as x'…' and then " -
	 * (unknown)" is appended.
	 */
	public String printUnknownEntity(L2RichValue<?> value) throws L2Exception
	{
		return ValueHelper.longToHexString(value.asLong(), 2, null, "x'", "'") + " - (unknown)";
	}
}
