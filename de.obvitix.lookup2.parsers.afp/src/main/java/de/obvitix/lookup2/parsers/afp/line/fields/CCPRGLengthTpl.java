/*
 * Template for the two-byte unsigned repeating group length field; instantiate returns a
 * CCPRGLength, so the value read is published as CCPRGLengthValue.
 */
package de.obvitix.lookup2.parsers.afp.line.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class CCPRGLengthTpl extends RichFieldTpl
{
	public static final CCPRGLengthTpl INSTANCE = new CCPRGLengthTpl();

	public CCPRGLengthTpl()
	{
		super("CCPRGLength", "Repeating Group Length", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
		// Hidden from display while still being read and stored in the context.
		setVisible(false);
	}
	
	@Override
	public RichField instantiate(L2ParentElement parentElement)
	{
		return new CCPRGLength(parentElement, this);
	}
}
