/*
 * Declares the InstSrv field, labelled Service Level, as a LENGTH_1 UBIN integer with no named
 * values or checks; the static INSTANCE is the shared template, and instantiate creates one
 * RichField for each parent element.
 */
package de.obvitix.lookup2.parsers.afp.rat.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class InstSrvTpl
					extends RichFieldTpl
{
	public final static InstSrvTpl INSTANCE = new InstSrvTpl();

	public InstSrvTpl()
	{
		super("InstSrv","Service Level", FixedLengthTpl.LENGTH_1,BinaryInteger.UBIN);
	}
	
	// MAIN INSTANTIATOR

	@Override
	public RichField instantiate(L2ParentElement parentElement)
	{
		return new RichField(parentElement,this);
	}
}
