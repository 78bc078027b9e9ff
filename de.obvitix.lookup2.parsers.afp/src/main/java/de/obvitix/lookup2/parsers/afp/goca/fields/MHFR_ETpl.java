/*
 * Describes a two-byte field decoded as BinaryDoubleFraction.INT_1_DEC_1 that reuses the name
 * "MHFR" but carries the label "Multiplier end arc".
 */
package de.obvitix.lookup2.parsers.afp.goca.fields;

import de.obvitix.lookup2.parsers.afp.datatypes.BinaryDoubleFraction;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class MHFR_ETpl extends RichFieldTpl
{

	public static final MHFR_ETpl INSTANCE = new MHFR_ETpl();

	public MHFR_ETpl()
	{
		// Only the label tells this template apart from MHFRTpl and MHFR_STpl, which pass the same
		// name, length and type.
		super("MHFR", "Multiplier end arc", FixedLengthTpl.LENGTH_2, BinaryDoubleFraction.INT_1_DEC_1);
	}

	public RichField instantiate(L2ParentElement parentElement)
	{
		return new RichField(parentElement,this);
	}

}
