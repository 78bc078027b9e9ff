/*
 * Declares the YPOS field, "Y-axis Char Angle", as a two-byte signed binary integer
 * (BinaryInteger.SBIN with FixedLengthTpl.LENGTH_2), so negative values are representable;
 * instances are plain RichField objects.
 */
package de.obvitix.lookup2.parsers.afp.goca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class GSCAYPOSTpl extends RichFieldTpl
{
	public static final GSCAYPOSTpl INSTANCE = new GSCAYPOSTpl();

	public GSCAYPOSTpl()
	{
		super("YPOS", "Y-axis Char Angle", FixedLengthTpl.LENGTH_2, BinaryInteger.SBIN);
	}

	/**
	 * Creates a plain RichField bound to this template under the given parent, so no value gets
	 * special text.
	 */
	@Override
	public RichField instantiate(L2ParentElement parent)
	{
		return new RichField(parent, this);
	}
}
