/*
 * Defines the hidden body of a Begin Image at Given Position order, read after the order code that
 * GBIMGTpl declares. Its length comes from Constants.GOCA_DO_LENGTH. The body gives the start
 * position, a format field, a lazily read one-byte placeholder, and the width and height. Parsed
 * bodies are plain RichRecords.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Constants;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.FORMATTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.HEIGHTTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.WIDTHTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.XPOSStartPositionTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.YPOSStartPositionTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

@SuppressWarnings("deprecation")
public class GBIMGFieldsTpl extends RichRecordTpl {

	public static final GBIMGFieldsTpl INSTANCE = new GBIMGFieldsTpl();

	public GBIMGFieldsTpl() {
		super("GBIMG", "Begin Image at Given Position" , Icons.GOCA_SDF.getImage(), Constants.GOCA_DO_LENGTH);
		// Hidden so that the image fields appear directly under the visible GBIMG record.
		setVisible(false);
	}
	
	/**
	 * Sequence is positional: X then Y start, FORMAT, a one-byte placeholder, then WIDTH and
	 * HEIGHT. Dropping the placeholder would read WIDTH one byte early.
	 */
	public void constitute() {
		addElementTemplate(XPOSStartPositionTpl.INSTANCE);
		addElementTemplate(YPOSStartPositionTpl.INSTANCE);
		addElementTemplate(FORMATTpl.INSTANCE);
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
		addElementTemplate(WIDTHTpl.INSTANCE);
		addElementTemplate(HEIGHTTpl.INSTANCE);
	}

	
	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new RichRecord(parent, this);
	}

}
