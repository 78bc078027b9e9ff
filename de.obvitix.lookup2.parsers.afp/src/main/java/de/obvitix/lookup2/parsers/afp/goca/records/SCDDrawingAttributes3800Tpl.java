/*
 * Hidden record template for an SCDMask of exactly 0x3800, the widest combination here without
 * 0x8000. It lists one child per set bit, sized by RemainingLengthTpl.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSBMXMODETpl;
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

public class SCDDrawingAttributes3800Tpl extends RichRecordTpl {

	public static final SCDDrawingAttributes3800Tpl INSTANCE = new SCDDrawingAttributes3800Tpl();

	public SCDDrawingAttributes3800Tpl() {
		super("Defaults (Drawing Attributes)", null, Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE);
		setVisible(false);
		// 0x3800 = 0x2000 + 0x1000 + 0x0800, so three children follow: GSMXMODETpl, GSBMXMODETpl
		// and OVPSTGSTpl.
		addCheck(new CheckExpressionMatch(0, new VariableExTpl("SCDMask"), ValueFactory.createValue(0x3800)));
	}

	/**
	 * Children are listed from the highest set bit to the lowest, matching the order in the 1800,
	 * 2800 and 3000 templates.
	 */
	public void constitute() {
		addElementTemplate(GSMXMODETpl.INSTANCE);
		addElementTemplate(GSBMXMODETpl.INSTANCE);
		addElementTemplate(OVPSTGSTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parentElement) {
		return new RichRecord(parentElement, this);
	}
}
