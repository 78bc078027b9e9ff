/*
 * Hidden record template for an SCDMask of exactly 0x1800. It combines the children of the 0x1000
 * and 0x0800 templates, in that order, sized by RemainingLengthTpl.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSBMXMODETpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.OVPSTGSTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class SCDDrawingAttributes1800Tpl extends RichRecordTpl {

	public static final SCDDrawingAttributes1800Tpl INSTANCE = new SCDDrawingAttributes1800Tpl();

	public SCDDrawingAttributes1800Tpl() {
		super("Defaults (Drawing Attributes)", null, Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE);
		setVisible(false);
		// 0x1800 = 0x1000 + 0x0800, so this template carries GSBMXMODETpl for 0x1000 and
		// OVPSTGSTpl for 0x0800.
		addCheck(new CheckExpressionMatch(0, new VariableExTpl("SCDMask"), ValueFactory.createValue(0x1800)));
	}

	/**
	 * Children run from the higher bit to the lower one, the same order the 3800 template uses for
	 * these two fields.
	 */
	public void constitute() {
		addElementTemplate(GSBMXMODETpl.INSTANCE);
		addElementTemplate(OVPSTGSTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parentElement) {
		return new RichRecord(parentElement, this);
	}
}
