/*
 * Declares a generic one-byte unsigned LCID field, "Local Identifier"; instances are LCID objects,
 * so 0 and 255 print "Device default".
 */
package de.obvitix.lookup2.parsers.afp.goca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class LCIDTpl extends RichFieldTpl
{
	public static final LCIDTpl INSTANCE = new LCIDTpl();

	public LCIDTpl()
	{
		super("LCID", "Local Identifier", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parent)
	{
		return new LCID(parent, this);
	}
}
