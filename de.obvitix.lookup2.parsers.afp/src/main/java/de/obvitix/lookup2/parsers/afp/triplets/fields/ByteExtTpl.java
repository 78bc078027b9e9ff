/*
 * Defines the ByteExt field template, an unsigned binary integer read with LENGTH_4 and titled
 * Byte extent; instantiate gives a plain RichField bound to this template, and there is no value
 * set or custom matching.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichDataType;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class ByteExtTpl extends RichFieldTpl
{
	/**
	 * Shared template, created when the class loads.
	 */
	public static final ByteExtTpl INSTANCE = new ByteExtTpl();

	public ByteExtTpl()
	{
		super("ByteExt", "Byte extent", (L2RichLengthTpl) FixedLengthTpl.LENGTH_4, (L2RichDataType) BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement)
	{
		return new RichField(parentElement, this);
	}
}
