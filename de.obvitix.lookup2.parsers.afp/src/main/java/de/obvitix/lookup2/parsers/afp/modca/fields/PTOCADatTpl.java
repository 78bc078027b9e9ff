/*
 * Describes the "PTOCADat" field, which takes the remaining length as a raw buffer, is hidden by
 * default and reports itself as not editable. Unlike ObjCDatTpl it builds a plain RichField, so
 * its value prints with the inherited text rather than a placeholder.
 */
package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.RawBuffer;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

public class PTOCADatTpl extends RichFieldTpl
{
	public static final PTOCADatTpl INSTANCE = new PTOCADatTpl();

	public PTOCADatTpl()
	{
		super("PTOCADat", "PTOCA-defined data", RemainingLengthTpl.INSTANCE, RawBuffer.INSTANCE);
		setVisible(false);
	}

	@Override
	public RichField instantiate(L2ParentElement parentElement)
	{
		return new RichField(parentElement, this);
	}
	
	public boolean isEditable()
	{
		return false;
	}
}
