/*
 * Describes the two-byte CMTLengthField, read as a BinaryInteger.UBIN value with no long
 * description; CMTLengthTpl wraps the shared INSTANCE to size CMT records and groups.
 */
package de.obvitix.lookup2.parsers.afp.cmt.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class CMTLengthFieldTpl extends RichFieldTpl
{
	/**
	 * Shared instance that CMTLengthTpl refers to.
	 */
	public static final CMTLengthFieldTpl INSTANCE = new CMTLengthFieldTpl();
	
	public CMTLengthFieldTpl()
	{
		super("CMTLengthField", null, FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN );
	}

	@Override
	public RichField instantiate(L2ParentElement parent)
	{
		return new RichField(parent, this);
	}
}
