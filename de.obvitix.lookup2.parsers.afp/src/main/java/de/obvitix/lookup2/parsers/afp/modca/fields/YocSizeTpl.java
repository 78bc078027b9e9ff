/*
 * Template for YocSize, a LENGTH_3 integer of type UBIN. Its instantiate builds a
 * GenericIntegerNotSpecifiedField rather than a plain RichField.
 */
package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class YocSizeTpl extends RichFieldTpl
{
	public static final YocSizeTpl INSTANCE = new YocSizeTpl();

	public YocSizeTpl()
	{
		super("YocSize", "Y-axis object presentation space extent", FixedLengthTpl.LENGTH_3, BinaryInteger.UBIN);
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
