/*
 * Describes a two-byte field named "MHFR" with the label "Multiplier", decoded as
 * BinaryDoubleFraction.INT_1_DEC_1; it defines no value table.
 */
package de.obvitix.lookup2.parsers.afp.goca.fields;

import de.obvitix.lookup2.parsers.afp.datatypes.BinaryDoubleFraction;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class MHFRTpl extends RichFieldTpl
{

	/**
	 * Shared instance; the public constructor does not prevent others.
	 */
	public static final MHFRTpl INSTANCE = new MHFRTpl();

	public MHFRTpl()
	{
		super("MHFR", "Multiplier", FixedLengthTpl.LENGTH_2, BinaryDoubleFraction.INT_1_DEC_1);
	}

	public RichField instantiate(L2ParentElement parentElement)
	{
		return new RichField(parentElement,this);
	}

}
