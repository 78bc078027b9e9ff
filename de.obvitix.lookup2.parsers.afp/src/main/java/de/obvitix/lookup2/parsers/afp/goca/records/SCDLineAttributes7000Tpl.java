/*
 * Defines the hidden line-attributes defaults variant that matches when SCDMask equals 0x7000 and
 * carries MH, LINEEND and LINEJOIN. It shares the label, icon, RemainingLengthTpl length and plain
 * RichRecord instantiation of its sibling variants. Only the compared mask value and the field
 * list differ.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.LINEENDTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.LINEJOINTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.MHTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class SCDLineAttributes7000Tpl extends RichRecordTpl {
	public static final SCDLineAttributes7000Tpl INSTANCE = new SCDLineAttributes7000Tpl();
	
	public SCDLineAttributes7000Tpl() 	{
		super("Defaults (Line Attributes)", null, Icons.GOCA_SDF.getImage(), RemainingLengthTpl.INSTANCE);
		setVisible(false);
		// Worked mask: 0x7000 is 0x4000 plus 0x2000 plus 0x1000, giving MH, LINEEND and LINEJOIN.
		// The extra 0x1000 bit, compared with the 0x6000 variant, is what adds LINEJOIN.
		addCheck(new CheckExpressionMatch(0, new VariableExTpl("SCDMask"), ValueFactory.createValue(0x7000)));
	}
	
	@Override
	public void constitute() {
		addElementTemplate(MHTpl.INSTANCE);
		addElementTemplate(LINEENDTpl.INSTANCE);
		// Children are added from the highest mask bit down, as in every variant here, so
		// LINEJOIN, which has the lowest bit, comes last.
		addElementTemplate(LINEJOINTpl.INSTANCE);
	}
	
	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new RichRecord(parent, this);
	}
}
