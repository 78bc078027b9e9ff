/*
 * Describes the one-byte Repeating Group ID field, a BinaryInteger.UBIN value with no value set;
 * SourceRGTpl reads it first, and SourceRG puts its value in the label.
 */
package de.obvitix.lookup2.parsers.afp.cmt.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class RGidTpl extends RichFieldTpl
{
	public static final RGidTpl INSTANCE = new RGidTpl();
	
	public RGidTpl()
	{
		super("RGid", "Repeating Group ID", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parent)
	{
		return new RichField(parent, this);
	}
}
