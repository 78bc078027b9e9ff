/*
 * Template for a two-byte unsigned binary length field whose instances are CCPCSLength objects, so
 * the length read lands in the context for the comparison string.
 */
package de.obvitix.lookup2.parsers.afp.line.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class CCPCSLengthTpl extends RichFieldTpl
{
	public static final CCPCSLengthTpl INSTANCE = new CCPCSLengthTpl();

	public CCPCSLengthTpl()
	{
		super("CCPCSLength", "Comparison String Length", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
		// Hidden from display, though the value is still read and stored as a context variable.
		setVisible(false);
	}
	
	@Override
	public RichField instantiate(L2ParentElement parentElement)
	{
		return new CCPCSLength(parentElement, this);
	}
}
