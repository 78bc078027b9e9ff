/*
 * Holds the body of a GSGCH record as a hidden template sized by Constants.GOCA_DO_LENGTH. The
 * body is not split into fields: one PlaceholderTpl.REMAINING element takes their place. GSGCHTpl
 * adds this template after the order code.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Constants;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class GSGCHFieldsTpl extends RichRecordTpl {

	public static final GSGCHFieldsTpl INSTANCE = new GSGCHFieldsTpl();

	public GSGCHFieldsTpl() {
		super("GSGCH", "Segment Characteristics", Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) Constants.GOCA_DO_LENGTH);
		setVisible(false);
	}

	public void constitute() {
		// TODO inner tag identifier, triplets, key-value
		addElementTemplate(PlaceholderTpl.REMAINING);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new RichRecord(parent, this);
	}

}
