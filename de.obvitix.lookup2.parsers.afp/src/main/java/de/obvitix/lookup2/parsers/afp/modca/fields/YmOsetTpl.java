/*
 * Template for YmOset, a LENGTH_3 field read as SBIN so that negative origins can be represented.
 * It has no value set, and instantiate returns a plain RichField.
 */
package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class YmOsetTpl extends RichFieldTpl
{
	public static final YmOsetTpl INSTANCE = new YmOsetTpl();

	public YmOsetTpl()
	{
		super("YmOset", "Y-axis page origin", FixedLengthTpl.LENGTH_3, BinaryInteger.SBIN);
	}

	/**
	 * Each call yields a new RichField for the given parent, using this template.
	 */
	@Override
	public RichField instantiate(L2ParentElement parentElement)
	{
		return new RichField(parentElement, this);
	}
}
