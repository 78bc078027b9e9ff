/*
 * Defines the XarSize field template: a UBIN binary integer with the LENGTH_3 fixed length, from
 * which parsed field objects are made.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class XarSizeTpl extends RichFieldTpl
{
	public static final XarSizeTpl INSTANCE = new XarSizeTpl();

	public XarSizeTpl()
	{
		super("XarSize", "X-axis area extent", FixedLengthTpl.LENGTH_3, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parent)
	{
		// Each call returns a new RichField tied to the given parent and this template, so
		// repeated occurrences get separate field objects.
		return new RichField(parent, this);
	}

}
