/*
 * Defines the hidden line-attributes defaults variant that matches when SCDMask equals 0xF000, the
 * only variant here that carries all four fields: LINETYPE, MH, LINEEND and LINEJOIN. Its setup is
 * otherwise the same as the other mask variants.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.LINEENDTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.LINEJOINTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.LINETYPETpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.MHTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class SCDLineAttributesF000Tpl extends RichRecordTpl {
	public static final SCDLineAttributesF000Tpl INSTANCE = new SCDLineAttributesF000Tpl();
	
	public SCDLineAttributesF000Tpl() {
		super("Defaults (Line Attributes)", null, Icons.GOCA_SDF.getImage(), RemainingLengthTpl.INSTANCE);
		setVisible(false);
		// Worked mask: 0xF000 sets 0x8000, 0x4000, 0x2000 and 0x1000, so every one of the four
		// field templates is added.
		addCheck(new CheckExpressionMatch(0, new VariableExTpl("SCDMask"), ValueFactory.createValue(0xF000)));
	}
	
	@Override
	public void constitute() {
		addElementTemplate(LINETYPETpl.INSTANCE);
		addElementTemplate(MHTpl.INSTANCE);
		addElementTemplate(LINEENDTpl.INSTANCE);
		// The order runs 0x8000, 0x4000, 0x2000, 0x1000, the same descending bit order every
		// partial variant follows.
		addElementTemplate(LINEJOINTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new RichRecord(parent, this);
	}
}
