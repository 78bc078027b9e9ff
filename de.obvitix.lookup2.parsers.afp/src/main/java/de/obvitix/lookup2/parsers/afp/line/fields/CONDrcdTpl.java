/*
 * Template for a two-byte unsigned binary field named CONDrcd that parses into a plain RichField.
 * It defines no value set and stores nothing in the context.
 */
package de.obvitix.lookup2.parsers.afp.line.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class CONDrcdTpl extends RichFieldTpl
{
	public static final CONDrcdTpl INSTANCE = new CONDrcdTpl();

	public CONDrcdTpl()
	{
		super("CONDrcd", "Conditional Processing RCD Pointer", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
	}
	
	@Override
	public RichField instantiate(L2ParentElement parentElement)
	{
		return new RichField(parentElement, this);
	}
}
