/*
 * Describes the two-byte Table ID field, a BinaryInteger.UBIN value; both CMT table templates read
 * it first, and ColorMappingTable puts its trimmed value in the label.
 */
package de.obvitix.lookup2.parsers.afp.cmt.fields;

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
	public RichField instantiate(L2ParentElement parent)
	{
		return new RichField(parent, this);
	}
}
