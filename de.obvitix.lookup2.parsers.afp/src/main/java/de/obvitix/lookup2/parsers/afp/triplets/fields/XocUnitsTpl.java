/*
 * Defines the XocUnits field template: a UBIN binary integer with the LENGTH_2 fixed length, from
 * which parsed field objects are made.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class XocUnitsTpl extends RichFieldTpl
{
	public static final XocUnitsTpl INSTANCE = new XocUnitsTpl();

	public XocUnitsTpl()
	{
		super("XocUnits", "X-axis object container units", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parent)
	{
		// Each call returns a new RichField tied to the given parent and this template, so every
		// occurrence gets its own field object.
		return new RichField(parent, this);
	}

}
