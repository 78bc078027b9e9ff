/*
 * Holds the body of a GSMC record as a hidden template sized by Constants.GOCA_DO_LENGTH. It has
 * three elements: CELLWITpl, CELLHITpl and GSMCFLAGSTpl. GSMCTpl adds this template after the
 * order code.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Constants;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.CELLHITpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.CELLWITpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSMCFLAGSTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class GSMCFieldsTpl extends RichRecordTpl {

	public static final GSMCFieldsTpl INSTANCE = new GSMCFieldsTpl();

	public GSMCFieldsTpl() {
		super("GSMC", "Set Marker Cell", Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) Constants.GOCA_DO_LENGTH);
		setVisible(false);
	}

	public void constitute() {
		addElementTemplate(CELLWITpl.INSTANCE);
		addElementTemplate(CELLHITpl.INSTANCE);
		// Unlike the two cell fields, the flags template goes through the two-argument overload
		// with false. It is the only element in these templates added that way.
		addElementTemplate(GSMCFLAGSTpl.INSTANCE, false);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new RichRecord(parent, this);
	}

}
