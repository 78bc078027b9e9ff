/*
 * Defines a two-byte unsigned field named ExtUPUB and labelled as extent units per unit base,
 * instantiated as a plain RichField; unlike ElmtHtTpl it does not get the "Default" text for
 * 0xFFFF.
 */
package de.obvitix.lookup2.parsers.afp.bcoca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class IExtentUPUBTpl extends RichFieldTpl
{
	public static final IExtentUPUBTpl INSTANCE = new IExtentUPUBTpl();

	public IExtentUPUBTpl()
	{
		super( "ExtUPUB", "Extent units per unit base", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN );
	}

	@Override
	public RichField instantiate( L2ParentElement parentElement )
	{
		return new RichField( parentElement, this );
	}
}
