/*
 * Hidden inner template for GCHST that lists its payload templates XPOSStartPositionTpl,
 * YPOSStartPositionTpl and then CPTpl, in that order. It is sized by Constants.GOCA_DO_LENGTH
 * rather than by the InnerLengthTpl that the outer GCHSTTpl uses.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Constants;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.CPTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.XPOSStartPositionTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.YPOSStartPositionTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class GCHSTFieldsTpl extends RichRecordTpl
{
	public final static GCHSTFieldsTpl INSTANCE = new GCHSTFieldsTpl();

	public GCHSTFieldsTpl()
	{
		super("GCHST", "Character String at Given Position", Icons.GOCA_SDF.getImage(), Constants.GOCA_DO_LENGTH);
		setVisible(false);
	}

	public void constitute()
	{
		addElementTemplate(XPOSStartPositionTpl.INSTANCE);
		addElementTemplate(YPOSStartPositionTpl.INSTANCE);
		addElementTemplate(CPTpl.INSTANCE);
	}

	public RichRecord instantiate(L2ParentElement parent)
	{
		// Builds a GCHST rather than a plain RichRecord, so this inner group also gets the
		// CP-based label and search text.
		return new GCHST(parent, this);
	}
}
