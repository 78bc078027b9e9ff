/*
 * Hidden inner template for GCPARC that registers XCENTTpl, YCENTTpl, MHFRTpl, StartAngleTpl and
 * SweepAngleTpl in that order. It is sized by Constants.GOCA_DO_LENGTH and built as a plain
 * RichRecord.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Constants;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.MHFRTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.StartAngleTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.SweepAngleTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.XCENTTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.YCENTTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class GCPARCFieldsTpl extends RichRecordTpl
{
	public final static GCPARCFieldsTpl INSTANCE = new GCPARCFieldsTpl();

	public GCPARCFieldsTpl()
	{
		super("GCPARC", "Partial Arc at Current Position", Icons.GOCA_SDF.getImage(), Constants.GOCA_DO_LENGTH);
		setVisible(false);
	}

	public void constitute()
	{
		// Unlike the line and marker groups, which go through a single container template, these
		// fields are registered directly and one by one. Their sequence here is the sequence of
		// these calls.
		addElementTemplate(XCENTTpl.INSTANCE);
		addElementTemplate(YCENTTpl.INSTANCE);
		addElementTemplate(MHFRTpl.INSTANCE);
		addElementTemplate(StartAngleTpl.INSTANCE);
		addElementTemplate(SweepAngleTpl.INSTANCE);
	}

	public RichRecord instantiate(L2ParentElement parent)
	{
		return new RichRecord(parent, this);
	}
}
