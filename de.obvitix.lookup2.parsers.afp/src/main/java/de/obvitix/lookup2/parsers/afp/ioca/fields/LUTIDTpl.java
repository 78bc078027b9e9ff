/*
 * Template for a one-byte unsigned LUT-ID identifier field. It builds plain RichField instances
 * bound to this template.
 */
package de.obvitix.lookup2.parsers.afp.ioca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichDataType;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class LUTIDTpl
	extends RichFieldTpl
{
	public static final LUTIDTpl INSTANCE = new LUTIDTpl();

	public LUTIDTpl()
	{
		// Unlike FORMAT or MARKER, this template has no value table, so the raw number is shown
		// without a label.
		super("LUTID",
			"LUT-ID identifier", (L2RichLengthTpl) FixedLengthTpl.LENGTH_1, (L2RichDataType) BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(final L2ParentElement parentElement)
	{
		return new RichField(parentElement, this);
	}
}
