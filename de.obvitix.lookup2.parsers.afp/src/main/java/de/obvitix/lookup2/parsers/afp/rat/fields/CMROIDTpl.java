/*
 * Defines a field labelled Object ID, typed RawASN1OID.CMR_OID and sized by
 * RemainingLengthTpl.INSTANCE; its constructor matches the ICC Profile Object ID field's in every
 * argument but the name.
 */
package de.obvitix.lookup2.parsers.afp.rat.fields;

import de.obvitix.lookup2.parsers.afp.datatypes.RawASN1OID;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

public class CMROIDTpl extends RichFieldTpl
{
	public final static CMROIDTpl INSTANCE = new CMROIDTpl();

	public CMROIDTpl()
	{
		super("Object ID", null, RemainingLengthTpl.INSTANCE, RawASN1OID.CMR_OID);
	}

	// MAIN INSTANTIATOR

	@Override
	public RichField instantiate(L2ParentElement parentElement)
	{
		return new RichField(parentElement,this);
	}
}
