/*
 * Template for YmUnits, a LENGTH_2 integer of type UBIN with no value set. Its instantiate returns
 * a plain RichField.
 */
package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class YmUnitsTpl extends RichFieldTpl
{
	public static final YmUnitsTpl INSTANCE = new YmUnitsTpl();

	public YmUnitsTpl()
	{
		super("YmUnits", "Y-axis medium units", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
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
