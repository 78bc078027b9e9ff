/*
 * Hidden body of the Set Custom Line Type order. Its length comes from Constants.GOCA_DO_LENGTH,
 * and it holds a single GSCLTDDMContainerTpl element instead of fixed fields, unlike the bodies of
 * GSCC and GSCP.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Constants;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.containers.GSCLTDDMContainerTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class GSCLTFieldsTpl extends RichRecordTpl {
	public static final GSCLTFieldsTpl INSTANCE = new GSCLTFieldsTpl();

	public GSCLTFieldsTpl() {
		super("GSCLT", "Set Custom Line Type", Icons.GOCA_SDF.getImage(), Constants.GOCA_DO_LENGTH);
		// Hidden because the outer GSCLT record already shows this name and description.
		setVisible(false);
	}

	public void constitute() {
		addElementTemplate(GSCLTDDMContainerTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new RichRecord(parent, this);
	}
}
