/*
 * Outer template for the GCRLINE order, made of the order code and then the hidden
 * GCRLINEFieldsTpl group, sized by InnerLengthTpl.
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

public class GCRLINETpl extends RichRecordTpl
{
	public final static GCRLINETpl INSTANCE = new GCRLINETpl();

	public GCRLINETpl()
	{
		super("GCRLINE", "Relative Line at Current Position", Icons.GOCA_SDF.getImage(), InnerLengthTpl.INSTANCE);
		// Requires an order code of 161. GCLINETpl has the same structure, so this value and the
		// container in the inner group are what tell the two templates apart.
		addCheck(new CheckFieldMatch(OrderCodeTpl.INSTANCE, ValueFactory.createValue(161)));
	}

	public void constitute()
	{
		addElementTemplate(OrderCodeTpl.INSTANCE);
		addElementTemplate(GCRLINEFieldsTpl.INSTANCE);
	}

	public RichRecord instantiate(L2ParentElement parent)
	{
		return new RichRecord(parent, this);
	}
}
