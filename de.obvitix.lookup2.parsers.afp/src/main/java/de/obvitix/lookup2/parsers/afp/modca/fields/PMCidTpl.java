/*
 * Describes the "PMCid" field, sized by FixedLengthTpl.LENGTH_1 and read as BinaryInteger.UBIN,
 * and makes each occurrence a PMCid, so 255 prints as "{Apply all}" rather than as a number.
 */
package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;


public class PMCidTpl extends RichFieldTpl
{

	public static final PMCidTpl INSTANCE = new PMCidTpl();
	
	public PMCidTpl()
	{
		super("PMCid", "Page Modification Control ID", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement)
	{
		return new PMCid(parentElement, this);
	}
}
