/*
 * Hidden record template for an SCDMask of exactly 0x2000, holding a single GSMXMODETpl child
 * sized by RemainingLengthTpl.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSMXMODETpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class SCDDrawingAttributes2000Tpl extends RichRecordTpl {

	public static final SCDDrawingAttributes2000Tpl INSTANCE = new SCDDrawingAttributes2000Tpl();

	public SCDDrawingAttributes2000Tpl() {
		super("Defaults (Drawing Attributes)", null, Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE);
		setVisible(false);
		// 0x2000 is the bit that brings in GSMXMODETpl. The values 0x2800, 0x3000 and 0x3800 also
		// contain it, and their templates list GSMXMODETpl first.
		addCheck(new CheckExpressionMatch(0, new VariableExTpl("SCDMask"), ValueFactory.createValue(0x2000)));
	}

	public void constitute() {
		addElementTemplate(GSMXMODETpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parentElement) {
		return new RichRecord(parentElement, this);
	}
}
