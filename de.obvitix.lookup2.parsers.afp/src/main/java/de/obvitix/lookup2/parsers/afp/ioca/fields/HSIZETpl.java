/*
 * Template for a two-byte unsigned width field. It builds plain RichField instances bound to this
 * template.
 */
package de.obvitix.lookup2.parsers.afp.ioca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichDataType;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class HSIZETpl
	extends RichFieldTpl
{
	public static final HSIZETpl INSTANCE = new HSIZETpl();

	public HSIZETpl()
	{
		// Uses LENGTH_2 with UBIN, so the field covers two bytes and is read as one unsigned
		// number.
		super("HSIZE",
			"Width", (L2RichLengthTpl) FixedLengthTpl.LENGTH_2, (L2RichDataType) BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(final L2ParentElement parentElement)
	{
		return new RichField(parentElement, this);
	}
}
