/*
 * Hidden, empty body for the End Area record. Constitute adds no elements, so it declares no child
 * fields for whatever length Constants.GOCA_DO_LENGTH assigns it. GEARTpl appends it after the
 * order code.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Constants;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class GEARFieldsTpl extends RichRecordTpl {
	
	public static final GEARFieldsTpl INSTANCE = new GEARFieldsTpl();
	
	public GEARFieldsTpl() {
		super("GEAR", "End Area", Icons.GOCA_SDF.getImage(), Constants.GOCA_DO_LENGTH);
		
		setVisible(false);
	}

	public void constitute() {
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new RichRecord(parent, this);
	}
}
