/*
 * Outer template for the GCOMT order, made of the order code and then the hidden GCOMTFieldsTpl
 * group, sized by InnerLengthTpl.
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

public class GCOMTTpl extends RichRecordTpl
{
	public final static GCOMTTpl INSTANCE = new GCOMTTpl();

	public GCOMTTpl()
	{
		super("GCOMT", "Comment", Icons.GOCA_SDF.getImage(), InnerLengthTpl.INSTANCE);
		// Matches an order code of 1, the smallest of the order-code values checked in these
		// templates; the others run from 129 to 195.
		addCheck(new CheckFieldMatch(OrderCodeTpl.INSTANCE, ValueFactory.createValue(1)));
	}

	public void constitute()
	{
		addElementTemplate(OrderCodeTpl.INSTANCE);
		addElementTemplate(GCOMTFieldsTpl.INSTANCE);
	}

	public RichRecord instantiate(L2ParentElement parent)
	{
		// Builds a plain RichRecord, so the comment gets no custom label, unlike GCHST.
		return new RichRecord(parent, this);
	}
}
