/*
 * Template for the two-byte unsigned CCP identifier field named CCPid, parsed into a plain
 * RichField with no value set and no context variable.
 */
package de.obvitix.lookup2.parsers.afp.line.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class CCPidTpl extends RichFieldTpl
{
	public static final CCPidTpl INSTANCE = new CCPidTpl();


	public CCPidTpl()
	{
		super("CCPid", "CCP Identifier", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
	}
	
	@Override
	public RichField instantiate(L2ParentElement parentElement)
	{
		return new RichField(parentElement, this);
	}
}
