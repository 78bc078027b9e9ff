/*
 * Field object for raw object data whose display text is a fixed placeholder, the same for any
 * content including an empty buffer, instead of the bytes themselves.
 */
package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;

public class ObjCDat extends RichField
{

	public ObjCDat(L2ParentElement parentElement, RichFieldTpl template)
	{
		super(parentElement, template);
	}

	@Override
	public String printValue()
	{
		return "{data array}";
	}
	
}
