/*
 * Describes the body of a GSECOL record as a hidden child template with a single ColorValueOcaTpl
 * element. GSECOLTpl places it after the order code. Its length comes from
 * Constants.GOCA_DO_LENGTH, not from the InnerLengthTpl of the enclosing record.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.ColorValueOcaTpl;
import de.obvitix.lookup2.parsers.afp.Constants;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class GSECOLFieldsTpl extends RichRecordTpl {

	public static final GSECOLFieldsTpl INSTANCE = new GSECOLFieldsTpl();

	public GSECOLFieldsTpl() {
		super("GSECOL", "Set Extended Color", Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) Constants.GOCA_DO_LENGTH);
		// Marked not visible; the enclosing GSECOLTpl carries the same name and description.
		setVisible(false);
	}

	public void constitute() {
		addElementTemplate(ColorValueOcaTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new RichRecord(parent, this);
	}

}
