/*
 * Defines the hidden line-attributes defaults variant that matches when SCDMask equals 0xB000,
 * holding LINETYPE, LINEEND and LINEJOIN in that order. It is set up like the other mask variants,
 * and only the compared value and the field list distinguish it.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.LINEENDTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.LINEJOINTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.LINETYPETpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class SCDLineAttributesB000Tpl extends RichRecordTpl {
	public static final SCDLineAttributesB000Tpl INSTANCE = new SCDLineAttributesB000Tpl();
	
	public SCDLineAttributesB000Tpl() 	{
		super("Defaults (Line Attributes)", null, Icons.GOCA_SDF.getImage(), RemainingLengthTpl.INSTANCE);
		setVisible(false);
		// Worked mask: 0xB000 is 0x8000 plus 0x2000 plus 0x1000, giving LINETYPE, LINEEND and
		// LINEJOIN. MH is absent because its 0x4000 bit is clear.
		addCheck(new CheckExpressionMatch(0, new VariableExTpl("SCDMask"), ValueFactory.createValue(0xB000)));
	}
	
	@Override
	public void constitute() {
		addElementTemplate(LINETYPETpl.INSTANCE);
		addElementTemplate(LINEENDTpl.INSTANCE);
		// The order is descending by mask bit, matching every other variant in this package.
		addElementTemplate(LINEJOINTpl.INSTANCE);
	}
	
	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new RichRecord(parent, this);
	}
}
