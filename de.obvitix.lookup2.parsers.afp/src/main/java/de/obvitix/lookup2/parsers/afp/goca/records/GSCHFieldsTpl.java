/*
 * Hidden body of the Set Character Shear order, read by GSCHTpl after the order code. Its length
 * comes from Constants.GOCA_DO_LENGTH, and its only content is the PlaceholderTpl.FIXLEN_4 element
 * rather than named fields.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Constants;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class GSCHFieldsTpl extends RichRecordTpl {
	public static final GSCHFieldsTpl INSTANCE = new GSCHFieldsTpl();

	public GSCHFieldsTpl() {
		super("GSCH", "Set Character Shear", Icons.GOCA_SDF.getImage(), Constants.GOCA_DO_LENGTH);
		// Hidden because the outer GSCH record already carries the same name.
		setVisible(false);
	}

	public void constitute() {
		addElementTemplate(PlaceholderTpl.FIXLEN_4);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new RichRecord(parent, this);
	}
}
