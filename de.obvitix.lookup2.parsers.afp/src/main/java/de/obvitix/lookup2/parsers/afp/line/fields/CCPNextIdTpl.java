/*
 * Template for a two-byte unsigned binary field named NxtCCPid, parsed into a plain RichField with
 * no value set and no context variable, unlike the length templates beside it.
 */
package de.obvitix.lookup2.parsers.afp.line.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class CCPNextIdTpl extends RichFieldTpl
{
	public static final CCPNextIdTpl INSTANCE = new CCPNextIdTpl();

	public CCPNextIdTpl()
	{
		super("NxtCCPid", "Next CCP Identifier", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
	}
	
	@Override
	public RichField instantiate(L2ParentElement parentElement)
	{
		return new RichField(parentElement, this);
	}
}
