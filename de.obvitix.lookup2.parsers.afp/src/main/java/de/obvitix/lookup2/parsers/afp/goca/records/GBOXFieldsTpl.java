/*
 * Defines the hidden body of a Box at Given Position order, read after the order code that GBOXTpl
 * declares. Its length comes from Constants.GOCA_DO_LENGTH. The body holds a two-byte placeholder,
 * a start position, an end position, and two axis fields. Parsed bodies are plain RichRecords.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Constants;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.HAXISTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.VAXISTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.XPOS1GBOXTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.XPOSStartPositionTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.YPOS1GBOXTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.YPOSStartPositionTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

@SuppressWarnings("deprecation")
public class GBOXFieldsTpl extends RichRecordTpl {

	public static final GBOXFieldsTpl INSTANCE = new GBOXFieldsTpl();

	public GBOXFieldsTpl() {
		super("GBOX", "Box at Given Position" , Icons.GOCA_SDF.getImage(), Constants.GOCA_DO_LENGTH);
		// Hidden so that the box fields appear directly under the visible GBOX record.
		setVisible(false);
	}
	
	public void constitute() {
		// Order is positional: placeholder, start X and Y, the second corner's X and Y, then HAXIS
		// and VAXIS.
		addElementTemplate(PlaceholderTpl.FIXLEN_2);
		addElementTemplate(XPOSStartPositionTpl.INSTANCE);
		addElementTemplate(YPOSStartPositionTpl.INSTANCE);
		addElementTemplate(XPOS1GBOXTpl.INSTANCE);
		addElementTemplate(YPOS1GBOXTpl.INSTANCE);
		// HAXIS and VAXIS are the only fields in this template registered with the extra false
		// argument, so any flag-dependent handling affects just these two.
		addElementTemplate(HAXISTpl.INSTANCE, false);
		addElementTemplate(VAXISTpl.INSTANCE, false);
	}

	
	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new RichRecord(parent, this);
	}

}
