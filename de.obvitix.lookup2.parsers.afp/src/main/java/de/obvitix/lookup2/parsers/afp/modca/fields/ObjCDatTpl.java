/*
 * Template for the "ObjCDat" field, which takes the remaining length of the enclosing element as a
 * raw buffer and is hidden by default; each occurrence becomes an ObjCDat, so its value prints as
 * a placeholder rather than as data.
 */
package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.RawBuffer;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

public class ObjCDatTpl extends RichFieldTpl
{
	public static final ObjCDatTpl INSTANCE = new ObjCDatTpl();
	
	public ObjCDatTpl()
	{
		super("ObjCDat", "Object data bytes", RemainingLengthTpl.INSTANCE, RawBuffer.INSTANCE);
		setVisible(false);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement)
	{
		return new ObjCDat(parentElement, this);
	}		
}
