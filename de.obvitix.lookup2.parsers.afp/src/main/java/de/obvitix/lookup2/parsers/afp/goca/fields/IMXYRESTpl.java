/*
 * Declares IMXYRES, "Image points per unit base", as a two-byte unsigned field. instantiate
 * returns a GenericNotSpecified00Field, so a value of 0 prints "Not specified", while a value such
 * as 240 prints through the normal RichField output.
 */
package de.obvitix.lookup2.parsers.afp.goca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class IMXYRESTpl extends RichFieldTpl
{
	public static final IMXYRESTpl INSTANCE = new IMXYRESTpl();

	public IMXYRESTpl()
	{
		super("IMXYRES", "Image points per unit base", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parent)
	{
		return new GenericNotSpecified00Field(parent, this);
	}

}
