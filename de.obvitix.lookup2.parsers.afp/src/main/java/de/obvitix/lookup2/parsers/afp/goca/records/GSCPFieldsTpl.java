/*
 * Hidden body of the Set Current Position order, with its length from Constants.GOCA_DO_LENGTH. It
 * reads an XPOS field and then a YPOS field; GSCPTpl places it after the order code.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Constants;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.XPOSTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.YPOSTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class GSCPFieldsTpl extends RichRecordTpl {
	public static final GSCPFieldsTpl INSTANCE = new GSCPFieldsTpl();

	public GSCPFieldsTpl() {
		super("GSCP", "Set Current Position", Icons.GOCA_SDF.getImage(), Constants.GOCA_DO_LENGTH);
		setVisible(false);
	}

	public void constitute() {
		// XPOS is added before YPOS; swapping these two calls would swap which part of the body
		// each field takes.
		addElementTemplate(XPOSTpl.INSTANCE);
		addElementTemplate(YPOSTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new RichRecord(parent, this);
	}
}
