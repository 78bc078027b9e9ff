/*
 * Hidden record template for an SCDMask of exactly 0x3000. It holds the 0x2000 and 0x1000
 * children, sized by RemainingLengthTpl.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSBMXMODETpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSMXMODETpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class SCDDrawingAttributes3000Tpl extends RichRecordTpl {

	public static final SCDDrawingAttributes3000Tpl INSTANCE = new SCDDrawingAttributes3000Tpl();

	public SCDDrawingAttributes3000Tpl() {
		super("Defaults (Drawing Attributes)", null, Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE);
		setVisible(false);
		// 0x3000 = 0x2000 + 0x1000, so the children are GSMXMODETpl and GSBMXMODETpl, with no
		// OVPSTGSTpl because 0x0800 is clear.
		addCheck(new CheckExpressionMatch(0, new VariableExTpl("SCDMask"), ValueFactory.createValue(0x3000)));
	}

	/**
	 * Same order as the first two children of the 3800 template: GSMXMODETpl, then GSBMXMODETpl.
	 */
	public void constitute() {
		addElementTemplate(GSMXMODETpl.INSTANCE);
		addElementTemplate(GSBMXMODETpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parentElement) {
		return new RichRecord(parentElement, this);
	}
}
