/*
 * Defines a one-byte field named DOLengthField, typed BinaryInteger.UBIN, and creates plain
 * RichField nodes from it through instantiate. INSTANCE holds one ready-made template that callers
 * can share.
 */
package de.obvitix.lookup2.parsers.afp.goca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * <p>
 * <b>DOLengthField</b> - one byte unsigned length of a drawing order
 * </p>
 */
public class DOLengthFieldTpl extends RichFieldTpl
{
	public static final DOLengthFieldTpl INSTANCE = new DOLengthFieldTpl();
	
	public DOLengthFieldTpl()
	{
		// The description argument is null here, whereas templates such as the Subset one pass a
		// display text.
		super("DOLengthField", null, FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}
	
	@Override
	public RichField instantiate(L2ParentElement parent)
	{
		return new RichField(parent, this);
	}
}
