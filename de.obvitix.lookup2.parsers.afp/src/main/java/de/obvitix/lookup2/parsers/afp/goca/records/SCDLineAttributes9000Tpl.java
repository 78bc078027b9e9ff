/*
 * Defines the hidden line-attributes defaults variant that matches when SCDMask equals 0x9000,
 * holding LINETYPE followed by LINEJOIN. It uses the same label, icon, RemainingLengthTpl length
 * and RichRecord creation as the other mask variants.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.LINEJOINTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.LINETYPETpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class SCDLineAttributes9000Tpl extends RichRecordTpl {
	public static final SCDLineAttributes9000Tpl INSTANCE = new SCDLineAttributes9000Tpl();
	
	public SCDLineAttributes9000Tpl() 	{
		super("Defaults (Line Attributes)", null, Icons.GOCA_SDF.getImage(), RemainingLengthTpl.INSTANCE);
		setVisible(false);
		// Worked mask: 0x9000 is 0x8000 plus 0x1000, so LINETYPE and LINEJOIN are added while MH
		// (0x4000) and LINEEND (0x2000) are skipped.
		addCheck(new CheckExpressionMatch(0, new VariableExTpl("SCDMask"), ValueFactory.createValue(0x9000)));
	}
	
	@Override
	public void constitute() {
		addElementTemplate(LINETYPETpl.INSTANCE);
		// LINEJOIN follows LINETYPE because its bit is lower. Swapping these calls would change
		// the order of the record's children.
		addElementTemplate(LINEJOINTpl.INSTANCE);
	}
	
	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new RichRecord(parent, this);
	}
}
