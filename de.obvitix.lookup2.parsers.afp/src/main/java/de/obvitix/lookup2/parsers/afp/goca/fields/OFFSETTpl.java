/*
 * Describes a two-byte UBIN field labelled "Offset along gradient line", created as plain
 * RichField objects with no named values.
 */
package de.obvitix.lookup2.parsers.afp.goca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class OFFSETTpl extends RichFieldTpl
{

	public static final OFFSETTpl INSTANCE = new OFFSETTpl();

	public OFFSETTpl()
	{
		// The name "OFFSET", the two-byte length and UBIN decoding are all fixed here and reach
		// the RichFieldTpl base.
		super("OFFSET", "Offset along gradient line", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
	}

	public RichField instantiate(L2ParentElement parentElement)
	{
		return new RichField(parentElement,this);
	}

}
