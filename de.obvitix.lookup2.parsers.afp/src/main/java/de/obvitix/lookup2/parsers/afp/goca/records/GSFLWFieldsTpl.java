/*
 * Holds the body of a GSFLW record as a hidden template with one MHFRTpl element, sized by
 * Constants.GOCA_DO_LENGTH. GSFLWTpl adds this INSTANCE after its order code, so the same template
 * object serves every GSFLW record.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Constants;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.MHFRTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class GSFLWFieldsTpl extends RichRecordTpl {

	public static final GSFLWFieldsTpl INSTANCE = new GSFLWFieldsTpl();

	public GSFLWFieldsTpl() {
		super("GSFLW", "Set Fractional Line Width", Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) Constants.GOCA_DO_LENGTH);
		// The enclosing GSFLWTpl carries the same name and description.
		setVisible(false);
	}

	public void constitute() {
		addElementTemplate(MHFRTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new RichRecord(parent, this);
	}

}
