/*
 * Defines a field template with id MH.FR and title Full Arc Radius Multiplier, read with the fixed
 * length LENGTH_2 and decoded by BinaryDoubleFraction.INT_1_DEC_1; each instantiate call yields a
 * plain RichField bound to this template.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.afp.datatypes.BinaryDoubleFraction;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class ArcMHFRTpl extends RichFieldTpl
{
	/**
	 * Shared template, built once when the class loads.
	 */
	public static final ArcMHFRTpl INSTANCE = new ArcMHFRTpl();

	public ArcMHFRTpl()
	{
		super("MH.FR", "Full Arc Radius Multiplier", (L2RichLengthTpl) FixedLengthTpl.LENGTH_2,
				BinaryDoubleFraction.INT_1_DEC_1);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement)
	{
		return new RichField(parentElement, this);
	}
}
