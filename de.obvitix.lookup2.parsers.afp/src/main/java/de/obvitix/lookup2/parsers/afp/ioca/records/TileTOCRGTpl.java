/*
 * Template for one tile TOC entry: XOFFSET, YOFFSET, THSIZE, TVSIZE, RELRES, COMPRID and DATAPOS
 * in sequence. It is sized by RemainingLengthTpl and shown with the repetition icon. Its
 * instantiate method returns a TileTOCRG, which numbers the entries.
 */
package de.obvitix.lookup2.parsers.afp.ioca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.ioca.fields.COMPRIDTpl;
import de.obvitix.lookup2.parsers.afp.ioca.fields.DATAPOSTpl;
import de.obvitix.lookup2.parsers.afp.ioca.fields.RELRESTpl;
import de.obvitix.lookup2.parsers.afp.ioca.fields.THSIZETpl;
import de.obvitix.lookup2.parsers.afp.ioca.fields.TVSIZETpl;
import de.obvitix.lookup2.parsers.afp.ioca.fields.XOFFSETTpl;
import de.obvitix.lookup2.parsers.afp.ioca.fields.YOFFSETTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

public class TileTOCRGTpl extends RichRecordTpl {
	public static final TileTOCRGTpl INSTANCE = new TileTOCRGTpl();

	public TileTOCRGTpl() {
		super("TOC Entry", null, Icons.REPETITION.getImage(), RemainingLengthTpl.INSTANCE);
	}

	public void constitute() {
		addElementTemplate(XOFFSETTpl.INSTANCE);
		addElementTemplate(YOFFSETTpl.INSTANCE);

		addElementTemplate(THSIZETpl.INSTANCE);
		addElementTemplate(TVSIZETpl.INSTANCE);

		addElementTemplate(RELRESTpl.INSTANCE);
		addElementTemplate(COMPRIDTpl.INSTANCE);
		addElementTemplate(DATAPOSTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parentElement) {
		// A TileTOCRG rather than a plain RichRecord, so the entries are labelled "1. ", "2. " and
		// so on, by position.
		return new TileTOCRG(parentElement, this);
	}
}
