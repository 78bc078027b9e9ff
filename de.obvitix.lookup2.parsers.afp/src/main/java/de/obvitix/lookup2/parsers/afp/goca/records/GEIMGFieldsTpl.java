/*
 * Hidden body for End Image, sized by Constants.GOCA_DO_LENGTH. Constitute adds nothing, so it
 * declares no child fields. GEIMGTpl appends it after the order code.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Constants;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class GEIMGFieldsTpl extends RichRecordTpl {
	
	public static final GEIMGFieldsTpl INSTANCE = new GEIMGFieldsTpl();
	
	public GEIMGFieldsTpl() {
		super("GEIMG", "End Image", Icons.GOCA_SDF.getImage(), Constants.GOCA_DO_LENGTH);
		
		setVisible(false);
	}

	public void constitute() {
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new RichRecord(parent, this);
	}
}
