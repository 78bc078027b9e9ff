/*
 * Declares the InstMod field, labelled Modification level, as a LENGTH_1 UBIN integer with no
 * value set or checks; instantiate gives each parent element its own RichField built from this
 * shared template.
 */
package de.obvitix.lookup2.parsers.afp.rat.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class InstModTpl
					extends RichFieldTpl
{
	public final static InstModTpl INSTANCE = new InstModTpl();

	public InstModTpl()
	{
		super("InstMod","Modification level", FixedLengthTpl.LENGTH_1,BinaryInteger.UBIN);
	}

	// MAIN INSTANTIATOR

	@Override
	public RichField instantiate(L2ParentElement parentElement)
	{
		return new RichField(parentElement,this);
	}
}
