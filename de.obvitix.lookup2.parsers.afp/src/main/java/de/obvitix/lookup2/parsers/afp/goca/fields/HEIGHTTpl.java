/*
 * Declares HEIGHT as a two-byte unsigned field covering 0 to 65535; instances are plain RichField
 * objects, so even 0 prints as a plain number.
 */
package de.obvitix.lookup2.parsers.afp.goca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class HEIGHTTpl extends RichFieldTpl
{
	public static final HEIGHTTpl INSTANCE = new HEIGHTTpl();

	public HEIGHTTpl()
	{
		super("HEIGHT", "Height", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parent)
	{
		return new RichField(parent, this);
	}
}
