/*
 * Hidden record template for an SCDMask of exactly 0x9000. It combines the 0x8000 child with the
 * 0x1000 child, sized by RemainingLengthTpl.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.ColorValueOcaTpl;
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

public class SCDDrawingAttributes9000Tpl extends RichRecordTpl {

	public static final SCDDrawingAttributes9000Tpl INSTANCE = new SCDDrawingAttributes9000Tpl();

	public SCDDrawingAttributes9000Tpl() {
		super("Defaults (Drawing Attributes)", null, Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE);
		setVisible(false);
		// 0x9000 = 0x8000 + 0x1000, so the children are ColorValueOcaTpl and GSBMXMODETpl.
		addCheck(new CheckExpressionMatch(0, new VariableExTpl("SCDMask"), ValueFactory.createValue(0x9000)));
	}

	/**
	 * Higher bit first: ColorValueOcaTpl for 0x8000, then GSBMXMODETpl for 0x1000.
	 */
	public void constitute() {
		addElementTemplate(ColorValueOcaTpl.INSTANCE);
		addElementTemplate(GSBMXMODETpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parentElement) {
		return new RichRecord(parentElement, this);
	}
}
