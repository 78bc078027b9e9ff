/*
 * Defines a one-byte unsigned font local identifier instantiated as GenericIntegerDefaultFFField,
 * so the byte 0xFF, that is 255, prints as "Default" and any other byte uses the base printing.
 */
package de.obvitix.lookup2.parsers.afp.bcoca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class FntLIDTpl extends RichFieldTpl
{
	public static final FntLIDTpl INSTANCE = new FntLIDTpl();

	public FntLIDTpl()
	{
		super( "FntLID", "Font Local Identifier", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN );
	}

	@Override
	public RichField instantiate( L2ParentElement parentElement )
	{
		return new GenericIntegerDefaultFFField( parentElement, this );
	}
}
