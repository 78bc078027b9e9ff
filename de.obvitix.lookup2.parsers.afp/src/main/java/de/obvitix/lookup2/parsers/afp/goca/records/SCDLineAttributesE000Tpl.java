/*
 * Defines the hidden line-attributes defaults variant that matches when SCDMask equals 0xE000,
 * holding LINETYPE, MH and LINEEND in that order. It is built like its sibling mask variants and
 * yields a plain RichRecord per occurrence.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.LINEENDTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.LINETYPETpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.MHTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class SCDLineAttributesE000Tpl extends RichRecordTpl {
	public static final SCDLineAttributesE000Tpl INSTANCE = new SCDLineAttributesE000Tpl();
	
	public SCDLineAttributesE000Tpl() 	{
		super("Defaults (Line Attributes)", null, Icons.GOCA_SDF.getImage(), RemainingLengthTpl.INSTANCE);
		setVisible(false);
		// Worked mask: 0xE000 is 0x8000 plus 0x4000 plus 0x2000, giving LINETYPE, MH and LINEEND.
		// LINEJOIN is left out because its 0x1000 bit is clear.
		addCheck(new CheckExpressionMatch(0, new VariableExTpl("SCDMask"), ValueFactory.createValue(0xE000)));
	}
	
	@Override
	public void constitute() {
		addElementTemplate(LINETYPETpl.INSTANCE);
		addElementTemplate(MHTpl.INSTANCE);
		// LINEEND comes third because its 0x2000 bit is the lowest one set in this mask.
		addElementTemplate(LINEENDTpl.INSTANCE);
	}
	
	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new RichRecord(parent, this);
	}
}
