/*
 * Declares HAXIS, "X-axis ellipsed corner length", as a two-byte unsigned field covering 0 to
 * 65535; instances are plain RichField objects with no special text for any value.
 */
package de.obvitix.lookup2.parsers.afp.goca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class HAXISTpl extends RichFieldTpl
{
	public static final HAXISTpl INSTANCE = new HAXISTpl();

	public HAXISTpl()
	{
		super("HAXIS", "X-axis ellipsed corner length", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parent)
	{
		return new RichField(parent, this);
	}
}
