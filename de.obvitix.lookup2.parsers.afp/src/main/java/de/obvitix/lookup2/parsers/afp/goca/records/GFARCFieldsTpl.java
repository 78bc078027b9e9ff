/*
 * Hidden body of the full-arc record, sized by Constants.GOCA_DO_LENGTH, which GFARCTpl appends
 * after the order code. It declares, in this order, the X start position, the Y start position and
 * the MHFR field, all through the plain addElementTemplate overload with no placeholders.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Constants;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.MHFRTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.XPOSStartPositionTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.YPOSStartPositionTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class GFARCFieldsTpl extends RichRecordTpl {
	
	public static final GFARCFieldsTpl INSTANCE = new GFARCFieldsTpl();
	
	public GFARCFieldsTpl() {
		super("GFARC", "Full Arc at Given Position", Icons.GOCA_SDF.getImage(), Constants.GOCA_DO_LENGTH);
		
		setVisible(false);
	}

	public void constitute() {
		addElementTemplate(XPOSStartPositionTpl.INSTANCE);
		addElementTemplate(YPOSStartPositionTpl.INSTANCE);
		addElementTemplate(MHFRTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new RichRecord(parent, this);
	}
}
