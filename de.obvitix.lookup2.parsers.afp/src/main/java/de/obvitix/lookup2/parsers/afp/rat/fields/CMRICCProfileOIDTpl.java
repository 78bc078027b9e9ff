/*
 * Defines the ICC Profile Object ID field, which gets no second label, takes its length from
 * RemainingLengthTpl.INSTANCE and reads its bytes as RawASN1OID.CMR_OID; instantiate turns this
 * shared template into a RichField attached to the given parent element.
 */
package de.obvitix.lookup2.parsers.afp.rat.fields;

import de.obvitix.lookup2.parsers.afp.datatypes.RawASN1OID;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

public class CMRICCProfileOIDTpl extends RichFieldTpl
{
	public final static CMRICCProfileOIDTpl INSTANCE = new CMRICCProfileOIDTpl();

	public CMRICCProfileOIDTpl()
	{
		super("ICC Profile Object ID", null, RemainingLengthTpl.INSTANCE, RawASN1OID.CMR_OID);
	}

	// MAIN INSTANTIATOR

	@Override
	public RichField instantiate(L2ParentElement parentElement)
	{
		return new RichField(parentElement,this);
	}
}
