/*
 * Defines a one-byte unsigned field named FileIDHi and labelled as the high-order file ID,
 * instantiated as a plain RichField with no value set or special printing defined here.
 */
package de.obvitix.lookup2.parsers.afp.bcoca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class FileIDHiTpl extends RichFieldTpl
{
	public static final FileIDHiTpl INSTANCE = new FileIDHiTpl();

	public FileIDHiTpl()
	{
		super( "FileIDHi", "High-order file ID", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN );
	}

	@Override
	public RichField instantiate( L2ParentElement parentElement )
	{
		return new RichField( parentElement, this );
	}
}
