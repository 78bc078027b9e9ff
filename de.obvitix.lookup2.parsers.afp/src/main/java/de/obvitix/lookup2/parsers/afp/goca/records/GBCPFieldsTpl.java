/*
 * Defines the hidden body of a Begin Custom Pattern order, read after the order code that GBCPTpl
 * declares. Its length comes from Constants.GOCA_DO_LENGTH. The body holds a placeholder, flags,
 * pattern set and symbol, and four window edges. Parsed bodies are plain RichRecords with no extra
 * post-read logic.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Constants;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.GBCPFlagsTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.PATTSETTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.PATTSYMTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.XLWINDTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.XRWINDTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.YBWINDTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.YTWINDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

@SuppressWarnings("deprecation")
public class GBCPFieldsTpl extends RichRecordTpl {

	public static final GBCPFieldsTpl INSTANCE = new GBCPFieldsTpl();

	public GBCPFieldsTpl() {
		super("GBCP", "Begin Custom Pattern" , Icons.GOCA_SDF.getImage(), Constants.GOCA_DO_LENGTH);
		// Hidden so that these fields appear directly under the visible GBCP record.
		setVisible(false);
	}
	
	/**
	 * Byte order matters: a two-byte placeholder, then flags, PATTSET and PATTSYM, then the window
	 * edges in the order left X, right X, bottom Y, top Y. Swapping entries would misassign every
	 * later value.
	 */
	public void constitute() {
		addElementTemplate(PlaceholderTpl.FIXLEN_2);
		addElementTemplate(GBCPFlagsTpl.INSTANCE);
		addElementTemplate(PATTSETTpl.INSTANCE);
		addElementTemplate(PATTSYMTpl.INSTANCE);
		addElementTemplate(XLWINDTpl.INSTANCE);
		addElementTemplate(XRWINDTpl.INSTANCE);
		addElementTemplate(YBWINDTpl.INSTANCE);
		addElementTemplate(YTWINDTpl.INSTANCE);
	}
	
	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new RichRecord(parent, this);
	}

}
