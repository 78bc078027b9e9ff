/*
 * Defines the hidden body of an Include Tile record, which holds only a TIRIDTpl element;
 * IncludeTileTpl places this body right after the extended field code.
 */
package de.obvitix.lookup2.parsers.afp.ioca.records;

import de.obvitix.lookup2.parsers.afp.Constants;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.ioca.fields.TIRIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class IncludeTileFieldsTpl extends RichRecordTpl
{
	public static final IncludeTileFieldsTpl INSTANCE = new IncludeTileFieldsTpl();

	public IncludeTileFieldsTpl()
	{
		super ("Include Tile", null, Icons.IOCA_SDF.getImage(), Constants.IOCA_SDF_EXT_LENGTH);
		// Marked invisible, so the visible name and icon come from the enclosing IncludeTileTpl
		// record.
		this.setVisible(false);
	}

	public void constitute()
	{
		this.addElementTemplate(TIRIDTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parentElement)
	{
		// A plain RichRecord is enough because no custom label or read hook is needed.
		return new RichRecord(parentElement, this);
	}

}
