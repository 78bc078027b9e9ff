/*
 * Defines the AxOffst field template as an unsigned binary integer read with LENGTH_2; unlike a
 * plain template, it creates a GenericIntegerDefaultFFField for each parent element.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichDataType;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class AxOffstTpl extends RichFieldTpl
{
	public static final AxOffstTpl INSTANCE = new AxOffstTpl();

	public AxOffstTpl()
	{
		super("AxOffst", "Axis offset in millimeters", (L2RichLengthTpl) FixedLengthTpl.LENGTH_2,
				(L2RichDataType) BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement)
	{
		// Returns this RichField subclass rather than RichField itself, so reading and display
		// follow that class while it keeps this template's length and data type.
		return new GenericIntegerDefaultFFField(parentElement, this);
	}
}
