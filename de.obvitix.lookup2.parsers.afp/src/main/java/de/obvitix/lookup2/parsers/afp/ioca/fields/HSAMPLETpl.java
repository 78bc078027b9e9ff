/*
 * Template for a one-byte unsigned field holding the number of horizontal samples. It builds plain
 * RichField instances.
 */
package de.obvitix.lookup2.parsers.afp.ioca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichDataType;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class HSAMPLETpl
	extends RichFieldTpl
{
	public static final HSAMPLETpl INSTANCE = new HSAMPLETpl();

	public HSAMPLETpl()
	{
		// A single unsigned byte, so the value read can range from 0 to 255.
		super("HSAMPLE",
			"No. of horizontal samples", (L2RichLengthTpl) FixedLengthTpl.LENGTH_1, (L2RichDataType) BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(final L2ParentElement parentElement)
	{
		return new RichField(parentElement, this);
	}
}
