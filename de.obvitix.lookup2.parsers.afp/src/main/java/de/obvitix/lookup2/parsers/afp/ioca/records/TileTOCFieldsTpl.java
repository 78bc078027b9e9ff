/*
 * Hidden body of a tile TOC record, sized by Constants.IOCA_SDF_EXT_LENGTH: two fixed placeholder
 * bytes followed by the container for the TileTOCRGTpl entries. TileTOCTpl adds it after the
 * extended field code.
 */
package de.obvitix.lookup2.parsers.afp.ioca.records;

import de.obvitix.lookup2.parsers.afp.Constants;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.ioca.containers.TileTOCRGContainerTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class TileTOCFieldsTpl extends RichRecordTpl {
	public static final TileTOCFieldsTpl INSTANCE = new TileTOCFieldsTpl();

	public TileTOCFieldsTpl() {
		super("Tile TOC", null, Icons.IOCA_SDF.getImage(), Constants.IOCA_SDF_EXT_LENGTH);
		// Hidden because the enclosing TileTOCTpl record has the same Tile TOC label.
		setVisible(false);
	}

	public void constitute() {
		// FIXLEN_2 takes the two bytes that come before the entry container.
		addElementTemplate(PlaceholderTpl.FIXLEN_2);
		addElementTemplate(TileTOCRGContainerTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parentElement) {
		return new RichRecord(parentElement, this);
	}
}
