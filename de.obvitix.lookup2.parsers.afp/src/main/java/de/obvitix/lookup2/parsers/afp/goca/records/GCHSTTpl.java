/*
 * Outer template for the GCHST order, made of an order code followed by the hidden GCHSTFieldsTpl
 * group. It is sized by InnerLengthTpl and, unlike the sibling order templates, draws with the
 * bold decorator.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.decorators.BoldDecorator;
import de.obvitix.lookup2.parsers.afp.goca.fields.OrderCodeTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class GCHSTTpl extends RichRecordTpl
{
	public final static GCHSTTpl INSTANCE = new GCHSTTpl();

	public GCHSTTpl()
	{
		super("GCHST", "Character String at Given Position", Icons.GOCA_SDF.getImage(), InnerLengthTpl.INSTANCE);
		setDecorator(BoldDecorator.INSTANCE);
		// Ties this template to records whose order code field matches 195. The sibling templates
		// use other values, such as 129 for GCLINETpl and 130 for GCMRKTpl.
		addCheck(new CheckFieldMatch(OrderCodeTpl.INSTANCE, ValueFactory.createValue(195)));
	}

	public void constitute()
	{
		addElementTemplate(OrderCodeTpl.INSTANCE);
		addElementTemplate(GCHSTFieldsTpl.INSTANCE);
	}

	public RichRecord instantiate(L2ParentElement parent)
	{
		// Instances are GCHST, whose label is read from the CP field below.
		return new GCHST(parent, this);
	}
}
