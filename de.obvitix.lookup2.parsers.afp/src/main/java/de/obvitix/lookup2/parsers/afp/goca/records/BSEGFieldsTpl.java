/*
 * Defines the hidden body of a Begin Segment order, read after the order code that BSEGTpl
 * declares. Its length comes from Constants.GOCA_DO_LENGTH. instantiate yields a BSEG, so the
 * segment-name handling in BSEG.afterRead runs on this body record as well.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Constants;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.SEGLTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.SegmentFlag2Tpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.SegmentNameTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

@SuppressWarnings("deprecation")
public class BSEGFieldsTpl extends RichRecordTpl {
	
	public static final BSEGFieldsTpl INSTANCE = new BSEGFieldsTpl();

	public BSEGFieldsTpl() {
		super("Segment", "Begin Segment", Icons.GOCA_SDF.getImage(), Constants.GOCA_DO_LENGTH);
		// Hidden so that the fields appear directly under the visible BSEG record.
		setVisible(false);
	}
	
	/**
	 * Registration order is the byte order: name, one-byte placeholder, flag, SEGL, four-byte
	 * placeholder. Inserting or moving an entry shifts every later field.
	 */
	public void constitute() {
		addElementTemplate(SegmentNameTpl.INSTANCE);
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
		addElementTemplate(SegmentFlag2Tpl.INSTANCE);
		addElementTemplate(SEGLTpl.INSTANCE);
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_4);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new BSEG(parent, this);
	}

}
