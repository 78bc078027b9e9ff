/*
 * Describes a two-byte field labelled "Move H.FR", decoded as BinaryDoubleFraction.INT_1_DEC_1,
 * with no table of named values.
 */
package de.obvitix.lookup2.parsers.afp.goca.fields;

import de.obvitix.lookup2.parsers.afp.datatypes.BinaryDoubleFraction;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class MOVEHFRTpl extends RichFieldTpl
{

	public static final MOVEHFRTpl INSTANCE = new MOVEHFRTpl();

	public MOVEHFRTpl()
	{
		// Uses the same length and fraction type as the three MHFR templates, but under its own
		// name, "MOVEHFR".
		super("MOVEHFR", "Move H.FR", FixedLengthTpl.LENGTH_2, BinaryDoubleFraction.INT_1_DEC_1);
	}

	public RichField instantiate(L2ParentElement parentElement)
	{
		return new RichField(parentElement,this);
	}

}
