/*
 * Hidden record template for an SCDMask of exactly 0x1000, holding a single GSBMXMODETpl child
 * sized by RemainingLengthTpl.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSBMXMODETpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class SCDDrawingAttributes1000Tpl extends RichRecordTpl {

	public static final SCDDrawingAttributes1000Tpl INSTANCE = new SCDDrawingAttributes1000Tpl();

	public SCDDrawingAttributes1000Tpl() {
		super("Defaults (Drawing Attributes)", null, Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE);
		setVisible(false);
		// 0x1000 is the bit that brings in GSBMXMODETpl. The values 0x1800, 0x3000, 0x3800 and
		// 0x9000 also contain this bit, and each has its own template that lists GSBMXMODETpl as
		// well.
		addCheck(new CheckExpressionMatch(0, new VariableExTpl("SCDMask"), ValueFactory.createValue(0x1000)));
	}

	public void constitute() {
		addElementTemplate(GSBMXMODETpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parentElement) {
		return new RichRecord(parentElement, this);
	}
}
