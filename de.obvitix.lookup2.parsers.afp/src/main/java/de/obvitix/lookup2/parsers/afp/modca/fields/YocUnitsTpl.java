/*
 * Template for YocUnits, a LENGTH_2 integer of type UBIN. Its instantiate builds a
 * GenericIntegerNotSpecifiedField rather than a plain RichField.
 */
package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class YocUnitsTpl extends RichFieldTpl
{
	public static final YocUnitsTpl INSTANCE = new YocUnitsTpl();

	public YocUnitsTpl()
	{
		super("YocUnits", "Y-axis object presentation units", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
	}

	/**
	 * Each call creates a new GenericIntegerNotSpecifiedField for the given parent, bound to this
	 * template.
	 */
	@Override
	public RichField instantiate(L2ParentElement parentElement)
	{
		return new GenericIntegerNotSpecifiedField(parentElement, this);
	}
}
