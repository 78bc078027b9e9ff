/*
 * Describes the "OVLid" field, sized by FixedLengthTpl.LENGTH_1 and read as BinaryInteger.UBIN,
 * and creates a plain RichField for each occurrence of it.
 */
package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class OVLidTpl extends RichFieldTpl
{
	/**
	 * Shared template instance; the constructor stays public, so further instances can still be
	 * created.
	 */
	public static final OVLidTpl INSTANCE = new OVLidTpl();
	
	public OVLidTpl()
	{
		super("OVLid", "Medium Overlay Local ID", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
	}

	public RichField instantiate(L2ParentElement parentElement)
	{
		return new RichField(parentElement, this);
	}	
		
}
