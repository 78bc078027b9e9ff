/*
 * Describes the hidden body of a window-specification record. It holds a flags field, two lazily
 * added one-byte placeholders, a unit base, X and Y resolutions, a further resolution field, the
 * four window edges (left, right, bottom and top) and a trailing four-byte placeholder. Its length
 * comes from Constants.GOCA_DO_LENGTH, and it is made invisible. GDDWindowSpecificationTpl appends
 * it after its order code.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Constants;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.GDDWindowSpecificationFLAGSTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.IMXYRESTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.UBASETpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.XLWINDTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.XRESOLTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.XRWINDTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.YBWINDTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.YRESOLTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.YTWINDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class GDDWindowSpecificationFieldsTpl extends RichRecordTpl {
	
	public static final GDDWindowSpecificationFieldsTpl INSTANCE = new GDDWindowSpecificationFieldsTpl();
	
	public GDDWindowSpecificationFieldsTpl() {
		super("Window Specification", null, Icons.GOCA_SDF.getImage(), Constants.GOCA_DO_LENGTH);
		
		setVisible(false);
	}

	public void constitute() {
		addElementTemplate(GDDWindowSpecificationFLAGSTpl.INSTANCE);
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
		addElementTemplate(UBASETpl.INSTANCE);
		addElementTemplate(XRESOLTpl.INSTANCE);
		addElementTemplate(YRESOLTpl.INSTANCE);
		addElementTemplate(IMXYRESTpl.INSTANCE);
		addElementTemplate(XLWINDTpl.INSTANCE);
		addElementTemplate(XRWINDTpl.INSTANCE);
		addElementTemplate(YBWINDTpl.INSTANCE);
		addElementTemplate(YTWINDTpl.INSTANCE);
		// The closing placeholder is the only element here added with an extra false argument;
		// every other call uses the one-argument overload.
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_4, false);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new RichRecord(parent, this);
	}
}
