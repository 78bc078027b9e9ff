/*
 * Defines a two-byte unsigned field named IIBLen, passing null as its description, and
 * instantiates it as a plain RichField with no value set or special printing.
 */
package de.obvitix.lookup2.parsers.afp.bcoca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class IIBLengthTpl extends RichFieldTpl
{
	public static final IIBLengthTpl INSTANCE = new IIBLengthTpl();

	public IIBLengthTpl()
	{
		super( "IIBLen", null, FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN );
	}

	@Override
	public RichField instantiate( L2ParentElement parentElement )
	{
		return new RichField( parentElement, this );
	}
}
