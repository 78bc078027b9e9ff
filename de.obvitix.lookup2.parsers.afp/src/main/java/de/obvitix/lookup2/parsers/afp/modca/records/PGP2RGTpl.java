/*
 * Describes the layout of one repeating group, sizes it with RGLength and builds a PGP2RG for each
 * parsed instance. The fields are declared in order: X offset, Y offset, orientation and sheet
 * side, then page flags and PMC id. The last two are added with false, and PGP2RG treats both as
 * possibly absent.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.modca.fields.PGOrientTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.PMCidTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.PgFlgsTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.RGLength;
import de.obvitix.lookup2.parsers.afp.modca.fields.SHSideTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.XmOsetTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.YmOsetTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class PGP2RGTpl extends RichRecordTpl
{
	public static final PGP2RGTpl INSTANCE = new PGP2RGTpl();
	
	public PGP2RGTpl()
	{
		super("Repeating Group", null, Icons.REPETITION.getImage(), RGLength.INSTANCE);
	}
	
	@Override
	public void constitute()
	{
		addElementTemplate(XmOsetTpl.INSTANCE);
		addElementTemplate(YmOsetTpl.INSTANCE);
		addElementTemplate(PGOrientTpl.INSTANCE);
		addElementTemplate(SHSideTpl.INSTANCE);
		addElementTemplate(PgFlgsTpl.INSTANCE, false);
		addElementTemplate(PMCidTpl.INSTANCE, false);
	}
	
	@Override
	public RichRecord instantiate(L2ParentElement parentElement)
	{
		return new PGP2RG(parentElement, this);
	}
}
