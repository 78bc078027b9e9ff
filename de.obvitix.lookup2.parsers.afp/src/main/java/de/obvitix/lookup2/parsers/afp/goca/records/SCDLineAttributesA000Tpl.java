/*
 * Defines the hidden line-attributes defaults variant that matches when SCDMask equals 0xA000,
 * holding LINETYPE followed by LINEEND. Construction, length rule and RichRecord creation are the
 * same as in the sibling mask variants.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.LINEENDTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.LINETYPETpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class SCDLineAttributesA000Tpl extends RichRecordTpl {
	public static final SCDLineAttributesA000Tpl INSTANCE = new SCDLineAttributesA000Tpl();
	
	public SCDLineAttributesA000Tpl() 	{
		super("Defaults (Line Attributes)", null, Icons.GOCA_SDF.getImage(), RemainingLengthTpl.INSTANCE);
		setVisible(false);
		// Worked mask: 0xA000 is 0x8000 plus 0x2000, which yields LINETYPE and LINEEND, with no MH
		// (0x4000) and no LINEJOIN (0x1000).
		addCheck(new CheckExpressionMatch(0, new VariableExTpl("SCDMask"), ValueFactory.createValue(0xA000)));
	}
	
	@Override
	public void constitute() {
		addElementTemplate(LINETYPETpl.INSTANCE);
		// LINEEND's 0x2000 bit ranks below LINETYPE's 0x8000 bit, so it is added second.
		addElementTemplate(LINEENDTpl.INSTANCE);
	}
	
	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new RichRecord(parent, this);
	}
}
