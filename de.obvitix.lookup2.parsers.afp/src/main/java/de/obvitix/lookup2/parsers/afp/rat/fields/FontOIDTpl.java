/*
 * Declares an Object ID field typed RawASN1OID.FONT_OID and sized by RemainingLengthTpl.INSTANCE;
 * it has the same label and length as the CMR Object ID field and differs only in using the
 * FONT_OID variant of the type.
 */
package de.obvitix.lookup2.parsers.afp.rat.fields;

import de.obvitix.lookup2.parsers.afp.datatypes.RawASN1OID;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

public class FontOIDTpl extends RichFieldTpl
{
	public final static FontOIDTpl INSTANCE = new FontOIDTpl();

	public FontOIDTpl()
	{
		super("Object ID", null, RemainingLengthTpl.INSTANCE, RawASN1OID.FONT_OID);
	}

	// MAIN INSTANTIATOR

	@Override
	public RichField instantiate(L2ParentElement parentElement)
	{
		return new RichField(parentElement,this);
	}
}
