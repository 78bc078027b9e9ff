/*
 * Declares the FntIndx field, labelled Font Index, with length FixedLengthTpl.LENGTH_2 and type
 * BinaryInteger.UBIN; it has no value set or checks, and instantiate yields a RichField bound to
 * the given parent element.
 */
package de.obvitix.lookup2.parsers.afp.rat.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class FontIndexTpl extends RichFieldTpl
{
	public final static FontIndexTpl INSTANCE = new FontIndexTpl();

	public FontIndexTpl()
	{
		super("FntIndx","Font Index", FixedLengthTpl.LENGTH_2,BinaryInteger.UBIN);
	}

	// MAIN INSTANTIATOR

	@Override
	public RichField instantiate(L2ParentElement parentElement)
	{
		return new RichField(parentElement,this);
	}
}
