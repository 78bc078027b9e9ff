/*
 * Describes a two-byte UBIN field labelled "Normal line width", whose instances are plain
 * RichField objects with no value table.
 */
package de.obvitix.lookup2.parsers.afp.goca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class NORMLWTpl extends RichFieldTpl
{

	public static final NORMLWTpl INSTANCE = new NORMLWTpl();

	public NORMLWTpl()
	{
		// Two bytes here, against one byte for the MH multiplier, so this value is decoded over a
		// wider UBIN field.
		super("NORMLW", "Normal line width", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
	}

	public RichField instantiate(L2ParentElement parentElement)
	{
		return new RichField(parentElement,this);
	}

}
