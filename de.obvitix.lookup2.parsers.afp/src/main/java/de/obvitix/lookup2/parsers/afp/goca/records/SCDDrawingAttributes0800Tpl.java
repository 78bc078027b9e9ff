/*
 * Hidden record template keyed to an SCDMask value of exactly 0x0800. Its only child is
 * OVPSTGSTpl, and its length comes from RemainingLengthTpl. The other SCDDrawingAttributes
 * templates follow the same pattern: one exact mask value per class, with a child for each bit set
 * in it.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.OVPSTGSTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class SCDDrawingAttributes0800Tpl extends RichRecordTpl {

	public static final SCDDrawingAttributes0800Tpl INSTANCE = new SCDDrawingAttributes0800Tpl();

	public SCDDrawingAttributes0800Tpl() {
		super("Defaults (Character Attributes)", null, Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE);
		setVisible(false);
		// Compares the variable named SCDMask with 0x0800, the lowest mask bit these templates
		// use. That bit maps to OVPSTGSTpl here and in 1800, 2800, 3800 and 8800.
		addCheck(new CheckExpressionMatch(0, new VariableExTpl("SCDMask"), ValueFactory.createValue(0x0800)));
	}

	public void constitute() {
		addElementTemplate(OVPSTGSTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parentElement) {
		return new RichRecord(parentElement, this);
	}
}
