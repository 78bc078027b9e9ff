/*
 * Template for YSize, a LENGTH_2 integer of type UBIN with no value set. Its instantiate returns a
 * plain RichField.
 */
package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class YSizeTpl extends RichFieldTpl
{
	public static final YSizeTpl INSTANCE = new YSizeTpl();

	public YSizeTpl()
	{
		super("YSize", "Y-axis image extent", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
	}

	/**
	 * Each call yields a new RichField for the given parent, using this template's length and data
	 * type.
	 */
	@Override
	public RichField instantiate(L2ParentElement parentElement)
	{
		return new RichField(parentElement, this);
	}
}
