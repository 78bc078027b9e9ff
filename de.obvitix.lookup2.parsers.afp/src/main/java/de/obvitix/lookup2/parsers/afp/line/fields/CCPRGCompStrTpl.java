/*
 * Template for the comparison string, whose byte count is not fixed but is looked up at read time
 * from the context variable CCPCSLength.LENGTH_VARIABLE. The bytes are decoded with the AFP user
 * data text encoding.
 */
package de.obvitix.lookup2.parsers.afp.line.fields;

import de.obvitix.lookup2.parsers.afp.datatypes.StringTextUserDataEncoding;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.LengthExpressionTpl;

public class CCPRGCompStrTpl extends RichFieldTpl
{
	public static final CCPRGCompStrTpl INSTANCE = new CCPRGCompStrTpl();

	
	public CCPRGCompStrTpl()
	{
		// If CCPCSLength failed to read its value, its fallback of 12 becomes this length.
		super("CompStr", "Comparison String", new LengthExpressionTpl(new VariableExTpl(CCPCSLength.LENGTH_VARIABLE)), StringTextUserDataEncoding.INSTANCE);
	}
	
	@Override
	public RichField instantiate(L2ParentElement parentElement)
	{
		return new RichField(parentElement, this);
	}
}
