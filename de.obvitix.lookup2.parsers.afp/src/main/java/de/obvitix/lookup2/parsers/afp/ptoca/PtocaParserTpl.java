/*
 * A hidden parser template whose constitute registers three element templates on the shared
 * INSTANCE: CSI records, UCT text and free text. Its description and icon are passed as null.
 */
package de.obvitix.lookup2.parsers.afp.ptoca;

import de.obvitix.lookup2.parsers.afp.ptoca.records.CSIRecordTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.FreeTextTpl;
import de.obvitix.lookup2.parsers.afp.ptoca.records.UCTTextTpl;
import de.obvitix.lookup2.parsers.impl.rich.AbstractRichParserTpl;

public class PtocaParserTpl extends AbstractRichParserTpl {

	public final static PtocaParserTpl INSTANCE = new PtocaParserTpl();
	
	public PtocaParserTpl() {
		super("PTOCA Parser", null, null);
		setVisible(false);
	}

	@Override
	public void constitute() {
		addElementTemplate(CSIRecordTpl.INSTANCE);
		addElementTemplate(UCTTextTpl.INSTANCE);
		addElementTemplate(FreeTextTpl.INSTANCE);
	}
}
