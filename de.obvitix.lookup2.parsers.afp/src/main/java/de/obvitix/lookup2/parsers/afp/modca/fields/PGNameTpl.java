/*
 * Describes the "PGName" field, sized by FixedLengthTpl.LENGTH_8 and decoded with
 * StringTextBeginEncoding, and creates a plain RichField for each occurrence.
 */
package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.lookup2.parsers.afp.datatypes.StringTextBeginEncoding;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class PGNameTpl extends RichFieldTpl
{
	/**
	 * Shared template; the public constructor still allows separate instances.
	 */
	public static final PGNameTpl INSTANCE = new PGNameTpl();
	
	public PGNameTpl()
	{
		super("PGName", "Page name", FixedLengthTpl.LENGTH_8, StringTextBeginEncoding.INSTANCE);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement)
	{
		return new RichField(parentElement, this);
	}	
}
