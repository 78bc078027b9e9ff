/*
 * Template for the YFilSize field, which is read as a fixed LENGTH_2 integer of type UBIN and
 * produces YFilSize field objects.
 */
package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class YFilSizeTpl extends RichFieldTpl
{
	public static final YFilSizeTpl INSTANCE = new YFilSizeTpl();

	public YFilSizeTpl()
	{
		super("YFilSize", "Y-axis fill rectangle extent", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
	}

	/**
	 * Each call builds a new YFilSize bound to the given parent and to this template, so parents
	 * never share a field object.
	 */
	@Override
	public RichField instantiate(L2ParentElement parentElement)
	{
		return new YFilSize(parentElement, this);
	}
}
