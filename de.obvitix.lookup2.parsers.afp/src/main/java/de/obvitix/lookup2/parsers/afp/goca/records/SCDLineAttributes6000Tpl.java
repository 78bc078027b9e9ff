/*
 * Defines the hidden line-attributes defaults record that matches when the variable SCDMask equals
 * 0x6000 and holds the MH and LINEEND fields in that order. The constructor sets the label, icon,
 * length rule, hidden state and match check. constitute lists the child field templates, and
 * instantiate builds a plain RichRecord for each parsed occurrence.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.LINEENDTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.MHTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class SCDLineAttributes6000Tpl extends RichRecordTpl {
	/**
	 * Shared template that parent templates refer to instead of building new ones.
	 */
	public static final SCDLineAttributes6000Tpl INSTANCE = new SCDLineAttributes6000Tpl();
	
	public SCDLineAttributes6000Tpl() 	{
		super("Defaults (Line Attributes)", null, Icons.GOCA_SDF.getImage(), RemainingLengthTpl.INSTANCE);
		setVisible(false);
		// Worked mask: 0x6000 is 0x4000 plus 0x2000. Across these variants 0x4000 brings MH and
		// 0x2000 brings LINEEND, so those are the two fields added.
		addCheck(new CheckExpressionMatch(0, new VariableExTpl("SCDMask"), ValueFactory.createValue(0x6000)));
	}
	
	@Override
	public void constitute() {
		addElementTemplate(MHTpl.INSTANCE);
		addElementTemplate(LINEENDTpl.INSTANCE);
	}
	
	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new RichRecord(parent, this);
	}
}
