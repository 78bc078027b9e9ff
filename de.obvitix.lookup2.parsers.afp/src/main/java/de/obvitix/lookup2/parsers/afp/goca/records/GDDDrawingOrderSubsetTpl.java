/*
 * Outer template for the drawing order subset entry, made of an order code and then the hidden
 * GDDDrawingOrderSubsetFieldsTpl group. It is sized by InnerLengthTpl and has a null description,
 * as its inner group does.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.OrderCodeTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.SDFIdTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class GDDDrawingOrderSubsetTpl extends RichRecordTpl
{
	public final static GDDDrawingOrderSubsetTpl INSTANCE = new GDDDrawingOrderSubsetTpl();

	public GDDDrawingOrderSubsetTpl()
	{
		super("Drawing Order Subset", null, Icons.GOCA_SDF.getImage(), InnerLengthTpl.INSTANCE);
		// Checks the SDFIdTpl field for 247, where every other template here checks OrderCodeTpl.
		// The first element it adds is still OrderCodeTpl.
		addCheck(new CheckFieldMatch(SDFIdTpl.INSTANCE, ValueFactory.createValue(247)));
	}

	public void constitute()
	{
		addElementTemplate(OrderCodeTpl.INSTANCE);
		addElementTemplate(GDDDrawingOrderSubsetFieldsTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent)
	{
		return new RichRecord(parent, this);
	}
}
