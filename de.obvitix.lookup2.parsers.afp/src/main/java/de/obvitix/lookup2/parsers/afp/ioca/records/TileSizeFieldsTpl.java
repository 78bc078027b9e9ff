/*
 * Describes the hidden body of a tile size record: a group sized by Constants.IOCA_SDF_LENGTH that
 * holds THSIZE, TVSIZE and RELRES, which TileSizeTpl places after its field code. Each parse
 * creates a plain RichRecord from the shared INSTANCE.
 */
package de.obvitix.lookup2.parsers.afp.ioca.records;

import de.obvitix.lookup2.parsers.afp.Constants;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.ioca.fields.RELRESTpl;
import de.obvitix.lookup2.parsers.afp.ioca.fields.THSIZETpl;
import de.obvitix.lookup2.parsers.afp.ioca.fields.TVSIZETpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class TileSizeFieldsTpl extends RichRecordTpl {
	public static final TileSizeFieldsTpl INSTANCE = new TileSizeFieldsTpl();

	public TileSizeFieldsTpl() {
		super("Tile Size", null, Icons.IOCA_SDF.getImage(), Constants.IOCA_SDF_LENGTH);
		// Hidden because the enclosing TileSizeTpl record already carries the Tile Size label.
		setVisible(false);
	}

	public void constitute() {
		addElementTemplate(THSIZETpl.INSTANCE);
		addElementTemplate(TVSIZETpl.INSTANCE);
		// RELRES is added with a false flag, unlike THSIZE and TVSIZE, which use the
		// single-argument form.
		addElementTemplate(RELRESTpl.INSTANCE, false);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parentElement) {
		return new RichRecord(parentElement, this);
	}
}
