/*
 * Describes the hidden body of the Set Character Cell order. Its length comes from
 * Constants.GOCA_DO_LENGTH, and it holds the CELLWI, CELLHI, CELLWFR and CELLHFR field templates
 * in the order they are added. GSCCTpl places it after the order code.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Constants;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.CELLHFRTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.CELLHITpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.CELLWFRTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.CELLWITpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class GSCCFieldsTpl extends RichRecordTpl {
	public static final GSCCFieldsTpl INSTANCE = new GSCCFieldsTpl();

	public GSCCFieldsTpl() {
		super("GSCC", "Set Character Cell", Icons.GOCA_SDF.getImage(), Constants.GOCA_DO_LENGTH);
		// Hidden because the enclosing GSCC record already shows the same name and description.
		setVisible(false);
	}

	public void constitute() {
		addElementTemplate(CELLWITpl.INSTANCE);
		addElementTemplate(CELLHITpl.INSTANCE);
		// CELLWFR and CELLHFR are registered with a false second argument, unlike CELLWI and
		// CELLHI above.
		addElementTemplate(CELLWFRTpl.INSTANCE, false);
		addElementTemplate(CELLHFRTpl.INSTANCE, false);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new RichRecord(parent, this);
	}
}
