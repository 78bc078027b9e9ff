/*
 * Describes the "ObjName" field, sized by FixedLengthTpl.LENGTH_8 and decoded as text with
 * StringTextBeginEncoding, and creates a plain RichField for each occurrence.
 */
package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.lookup2.parsers.afp.datatypes.StringTextBeginEncoding;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class ObjNameTpl extends RichFieldTpl
{

	/**
	 * Shared template; OvlyNameTpl and PGNameTpl use the same length and datatype and differ only
	 * in name and description.
	 */
	public static final ObjNameTpl INSTANCE = new ObjNameTpl();
	
	public ObjNameTpl()
	{
		super("ObjName", "Object name", FixedLengthTpl.LENGTH_8, StringTextBeginEncoding.INSTANCE);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement)
	{
		return new RichField(parentElement, this);
	}	
}
