/*
 * Describes the Table ID field: a fixed LENGTH_2 UBIN value with no value list, created as a plain
 * RichField with no extra behavior and shared through INSTANCE.
 */
package de.obvitix.lookup2.parsers.afp.rat.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class TBLidTpl extends RichFieldTpl
{
	public static final TBLidTpl INSTANCE = new TBLidTpl();

	public TBLidTpl()
	{
		super("TBLid", "Table ID", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement)
	{
		return new RichField(parentElement, this);
	}
}
