/*
 * Hidden record template for an SCDMask of exactly 0x2800. It joins the 0x2000 child and the
 * 0x0800 child, sized by RemainingLengthTpl.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSMXMODETpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.OVPSTGSTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class SCDDrawingAttributes2800Tpl extends RichRecordTpl {

	public static final SCDDrawingAttributes2800Tpl INSTANCE = new SCDDrawingAttributes2800Tpl();

	public SCDDrawingAttributes2800Tpl() {
		super("Defaults (Drawing Attributes)", null, Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE);
		setVisible(false);
		// 0x2800 = 0x2000 + 0x0800, which gives GSMXMODETpl and then OVPSTGSTpl.
		addCheck(new CheckExpressionMatch(0, new VariableExTpl("SCDMask"), ValueFactory.createValue(0x2800)));
	}

	/**
	 * Higher bit first: GSMXMODETpl for 0x2000 comes before OVPSTGSTpl for 0x0800.
	 */
	public void constitute() {
		addElementTemplate(GSMXMODETpl.INSTANCE);
		addElementTemplate(OVPSTGSTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parentElement) {
		return new RichRecord(parentElement, this);
	}
}
