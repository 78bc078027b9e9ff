/*
 * Template for YPEXTENT, a LENGTH_3 integer of type UBIN with no value set. Its instantiate
 * returns a plain RichField.
 */
package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class YPEXTENTTpl extends RichFieldTpl
{
	public static final YPEXTENTTpl INSTANCE = new YPEXTENTTpl();

	public YPEXTENTTpl()
	{
		super("YPEXTENT", "Y-axis text presentation space extent", FixedLengthTpl.LENGTH_3, BinaryInteger.UBIN);
	}

	/**
	 * Creates a separate RichField for each parent, tied back to this template for its length and
	 * data type.
	 */
	@Override
	public RichField instantiate(L2ParentElement parentElement)
	{
		return new RichField(parentElement, this);
	}
}
