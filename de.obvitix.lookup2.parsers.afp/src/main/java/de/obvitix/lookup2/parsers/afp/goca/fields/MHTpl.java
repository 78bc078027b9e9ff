/*
 * Describes a one-byte UBIN field labelled "Line width multiplier" that, unlike its sibling
 * templates here, builds GenericDrawingDefaultField objects.
 */
package de.obvitix.lookup2.parsers.afp.goca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class MHTpl extends RichFieldTpl
{

	public static final MHTpl INSTANCE = new MHTpl();

	public MHTpl()
	{
		super("MH", "Line width multiplier", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}

	public RichField instantiate(L2ParentElement parentElement)
	{
		// A GenericDrawingDefaultField from this package is returned in place of a plain
		// RichField, and the return type still allows it.
		return new GenericDrawingDefaultField(parentElement,this);
	}

}
