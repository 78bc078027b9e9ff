/*
 * Describes the "OvlyName" field, sized by FixedLengthTpl.LENGTH_8 and decoded with
 * StringTextBeginEncoding, and creates a plain RichField per occurrence; only name and description
 * set it apart from ObjNameTpl and PGNameTpl.
 */
package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.lookup2.parsers.afp.datatypes.StringTextBeginEncoding;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class OvlyNameTpl extends RichFieldTpl
{
	public static final OvlyNameTpl INSTANCE = new OvlyNameTpl();

	public OvlyNameTpl()
	{
		super("OvlyName", "Overlay name", FixedLengthTpl.LENGTH_8, StringTextBeginEncoding.INSTANCE);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement)
	{
		return new RichField(parentElement, this);
	}
}
