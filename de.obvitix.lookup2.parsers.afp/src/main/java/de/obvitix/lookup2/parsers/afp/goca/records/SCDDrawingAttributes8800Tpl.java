/*
 * Hidden record template for an SCDMask of exactly 0x8800. It combines the 0x8000 child with the
 * 0x0800 child, sized by RemainingLengthTpl.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.ColorValueOcaTpl;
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

public class SCDDrawingAttributes8800Tpl extends RichRecordTpl {

	public static final SCDDrawingAttributes8800Tpl INSTANCE = new SCDDrawingAttributes8800Tpl();

	public SCDDrawingAttributes8800Tpl() {
		super("Defaults (Drawing Attributes)", null, Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE);
		setVisible(false);
		// 0x8800 = 0x8000 + 0x0800, which gives ColorValueOcaTpl followed by OVPSTGSTpl.
		addCheck(new CheckExpressionMatch(0, new VariableExTpl("SCDMask"), ValueFactory.createValue(0x8800)));
	}

	/**
	 * Higher bit first: the colour value for 0x8000 precedes OVPSTGSTpl for 0x0800.
	 */
	public void constitute() {
		addElementTemplate(ColorValueOcaTpl.INSTANCE);
		addElementTemplate(OVPSTGSTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parentElement) {
		return new RichRecord(parentElement, this);
	}
}
