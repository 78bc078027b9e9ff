/*
 * Template for a two-byte unsigned field labelled horizontal resolution per unit base. It builds
 * plain RichField instances bound to this template.
 */
package de.obvitix.lookup2.parsers.afp.ioca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichDataType;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class HRESOLTpl
	extends RichFieldTpl
{
	public static final HRESOLTpl INSTANCE = new HRESOLTpl();

	public HRESOLTpl()
	{
		// LENGTH_2 makes this field two bytes wide, while most other templates in this package use
		// LENGTH_1.
		super("HRESOL",
			"Horizontal resolution per unit base", (L2RichLengthTpl) FixedLengthTpl.LENGTH_2, (L2RichDataType) BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(final L2ParentElement parentElement)
	{
		return new RichField(parentElement, this);
	}
}
