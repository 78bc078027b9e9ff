/*
 * Defines the hidden line-attributes defaults variant that matches when SCDMask equals 0xD000,
 * holding LINETYPE, MH and LINEJOIN in that order. The label, icon, RemainingLengthTpl length and
 * RichRecord creation are shared with the other mask variants.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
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

public class SCDLineAttributesD000Tpl extends RichRecordTpl {
	public static final SCDLineAttributesD000Tpl INSTANCE = new SCDLineAttributesD000Tpl();
	
	public SCDLineAttributesD000Tpl() 	{
		super("Defaults (Line Attributes)", null, Icons.GOCA_SDF.getImage(), RemainingLengthTpl.INSTANCE);
		setVisible(false);
		// Worked mask: 0xD000 is 0x8000 plus 0x4000 plus 0x1000, giving LINETYPE, MH and LINEJOIN.
		// LINEEND is skipped because its 0x2000 bit is clear.
		addCheck(new CheckExpressionMatch(0, new VariableExTpl("SCDMask"), ValueFactory.createValue(0xD000)));
	}
	
	@Override
	public void constitute() {
		addElementTemplate(LINETYPETpl.INSTANCE);
		addElementTemplate(MHTpl.INSTANCE);
		// The fields are kept in descending bit order: 0x8000, then 0x4000, then 0x1000.
		addElementTemplate(LINEJOINTpl.INSTANCE);
	}
	
	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new RichRecord(parent, this);
	}
}
