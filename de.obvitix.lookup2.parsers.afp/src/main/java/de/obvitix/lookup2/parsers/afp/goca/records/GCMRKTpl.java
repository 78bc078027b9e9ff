/*
 * Outer template for the GCMRK order, made of the order code and then the hidden GCMRKFieldsTpl
 * group. It is sized by InnerLengthTpl and instantiates plain RichRecord nodes.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.OrderCodeTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class GCMRKTpl extends RichRecordTpl
{
	public final static GCMRKTpl INSTANCE = new GCMRKTpl();

	public GCMRKTpl()
	{
		super("GCMRK", "Marker at Current Position", Icons.GOCA_SDF.getImage(), InnerLengthTpl.INSTANCE);
		// Matches records whose order code field equals 130. A record coded 129 belongs to
		// GCLINETpl instead.
		addCheck(new CheckFieldMatch(OrderCodeTpl.INSTANCE, ValueFactory.createValue(130)));
	}

	public void constitute()
	{
		addElementTemplate(OrderCodeTpl.INSTANCE);
		addElementTemplate(GCMRKFieldsTpl.INSTANCE);
	}

	public RichRecord instantiate(L2ParentElement parent)
	{
		return new RichRecord(parent, this);
	}
}
