/*
 * Hidden record template for an SCDMask of exactly 0x8000. Its single child is ColorValueOcaTpl,
 * sized by RemainingLengthTpl.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.ColorValueOcaTpl;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class SCDDrawingAttributes8000Tpl extends RichRecordTpl {

	public static final SCDDrawingAttributes8000Tpl INSTANCE = new SCDDrawingAttributes8000Tpl();

	public SCDDrawingAttributes8000Tpl() {
		super("Defaults (Drawing Attributes)", null, Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE);
		setVisible(false);
		// 0x8000 is the bit that brings in ColorValueOcaTpl, which is the first child in the 8800
		// and 9000 templates too.
		addCheck(new CheckExpressionMatch(0, new VariableExTpl("SCDMask"), ValueFactory.createValue(0x8000)));
	}

	/**
	 * ColorValueOcaTpl is imported from the parent afp package, not from goca.fields like the
	 * other children in these templates.
	 */
	public void constitute() {
		addElementTemplate(ColorValueOcaTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parentElement) {
		return new RichRecord(parentElement, this);
	}
}
