/*
 * Defines the XobjOset field template: an SBIN binary integer with the LENGTH_3 fixed length, from
 * which parsed field objects are made.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class XobjOsetTpl extends RichFieldTpl
{
	public static final XobjOsetTpl INSTANCE = new XobjOsetTpl();

	public XobjOsetTpl()
	{
		super("XobjOset", "X-axis object origin", FixedLengthTpl.LENGTH_3, BinaryInteger.SBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parent)
	{
		// Each call returns a new RichField tied to the given parent and this template, so every
		// occurrence gets a separate field object.
		return new RichField(parent, this);
	}

}
