/*
 * Defines the XUPUB field template: a UBIN binary integer with the LENGTH_2 fixed length, used to
 * create parsed field objects.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class XUPUBTpl extends RichFieldTpl
{
	public static final XUPUBTpl INSTANCE = new XUPUBTpl();

	public XUPUBTpl()
	{
		super("XUPUB", "X-axis units per unit base", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parent)
	{
		// Each call returns a new RichField tied to the given parent and this template, so
		// repeated occurrences never share an object.
		return new RichField(parent, this);
	}

}
