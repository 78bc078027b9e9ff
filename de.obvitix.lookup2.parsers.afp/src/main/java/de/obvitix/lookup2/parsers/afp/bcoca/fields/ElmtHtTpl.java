/*
 * Defines a two-byte unsigned element height field in L-units whose instances are
 * GenericIntegerDefaultFFField, so a value of 0xFFFF, that is 65535, prints as "Default" instead
 * of a number.
 */
package de.obvitix.lookup2.parsers.afp.bcoca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class ElmtHtTpl extends RichFieldTpl
{
	public static final ElmtHtTpl INSTANCE = new ElmtHtTpl();

	public ElmtHtTpl()
	{
		super( "ElmtHt", "Element height (L-units)", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN );
	}

	@Override
	public RichField instantiate( L2ParentElement parentElement )
	{
		return new GenericIntegerDefaultFFField( parentElement, this );
	}
}
