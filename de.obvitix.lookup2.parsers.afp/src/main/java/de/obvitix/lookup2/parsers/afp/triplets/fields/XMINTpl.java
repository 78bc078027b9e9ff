/*
 * Defines the XMIN field template: an SBIN binary integer with the LENGTH_2 fixed length, from
 * which parsed field objects are made.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class XMINTpl extends RichFieldTpl
{
	public static final XMINTpl INSTANCE = new XMINTpl();

	public XMINTpl()
	{
		super("XMIN", "I-coordinate of arc minor axis end point", FixedLengthTpl.LENGTH_2, BinaryInteger.SBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parent)
	{
		// Each call returns a new RichField bound to the given parent and this template, so
		// repeated occurrences never share a field object.
		return new RichField(parent, this);
	}

}
