/*
 * Defines the hidden line-attributes defaults variant that matches when SCDMask equals 0xC000,
 * holding LINETYPE followed by MH. It is otherwise identical in setup to the sibling mask variants
 * and produces a plain RichRecord.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.LINETYPETpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.MHTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class SCDLineAttributesC000Tpl extends RichRecordTpl {
	public static final SCDLineAttributesC000Tpl INSTANCE = new SCDLineAttributesC000Tpl();
	
	public SCDLineAttributesC000Tpl() {
		super("Defaults (Line Attributes)", null, Icons.GOCA_SDF.getImage(), RemainingLengthTpl.INSTANCE);
		setVisible(false);
		// Worked mask: 0xC000 is 0x8000 plus 0x4000, so LINETYPE and MH are added, with LINEEND
		// (0x2000) and LINEJOIN (0x1000) left out.
		addCheck(new CheckExpressionMatch(0, new VariableExTpl("SCDMask"), ValueFactory.createValue(0xC000)));
	}
	
	@Override
	public void constitute() {
		addElementTemplate(LINETYPETpl.INSTANCE);
		// MH's 0x4000 bit is lower than LINETYPE's 0x8000 bit, so MH is added after LINETYPE.
		addElementTemplate(MHTpl.INSTANCE);
	}
	
	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new RichRecord(parent, this);
	}
}
