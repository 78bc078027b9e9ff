/*
 * Defines the BEnd field template, an unsigned binary integer read with LENGTH_2 and titled as the
 * B-coordinate of the primary end point; instantiate gives a plain RichField bound to this
 * template, and there is no value set or custom matching.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichDataType;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class BEndTpl extends RichFieldTpl
{
	/**
	 * Shared template, created when the class loads.
	 */
	public static final BEndTpl INSTANCE = new BEndTpl();

	public BEndTpl()
	{
		super("BEnd", "B-coordinate for prim. end point", (L2RichLengthTpl) FixedLengthTpl.LENGTH_2,
				(L2RichDataType) BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement)
	{
		return new RichField(parentElement, this);
	}
}
