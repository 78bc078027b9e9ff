/*
 * Describes the Table Vector ID field, a fixed LENGTH_1 UBIN value shared through INSTANCE and
 * created as a plain RichField.
 */
package de.obvitix.lookup2.parsers.afp.rat.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class TVidTpl extends RichFieldTpl
{
	public static final TVidTpl INSTANCE = new TVidTpl();

	public TVidTpl()
	{
		super("TVid", "Table Vector ID", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
		// Hidden from view, yet the TV record templates still match on its value.
		setVisible(false);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement)
	{
		return new RichField(parentElement, this);
	}
}
