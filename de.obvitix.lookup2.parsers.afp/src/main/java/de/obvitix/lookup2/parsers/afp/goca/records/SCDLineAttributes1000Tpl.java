/*
 * Line-attributes defaults variant selected when the variable SCDMask equals 0x1000; it holds only
 * the LINEJOIN field, is hidden, and takes its length from RemainingLengthTpl.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.LINEJOINTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class SCDLineAttributes1000Tpl extends RichRecordTpl
{
	public static final SCDLineAttributes1000Tpl INSTANCE = new SCDLineAttributes1000Tpl();
	
	public SCDLineAttributes1000Tpl() 
	{
		super("Defaults (Line Attributes)", null, Icons.GOCA_SDF.getImage(), RemainingLengthTpl.INSTANCE);
		setVisible(false);
		// Comparing the line variants, bit 0x1000 corresponds to LINEJOIN, 0x2000 to LINEEND and
		// 0x4000 to MH; this value has just the LINEJOIN bit.
		addCheck(new CheckExpressionMatch(0, new VariableExTpl("SCDMask"), ValueFactory.createValue(0x1000)));
	}
	public void constitute() 
	{
		addElementTemplate(LINEJOINTpl.INSTANCE);
	}
	@Override public RichRecord instantiate(final L2ParentElement parent)
	{
		return new RichRecord(parent, this);
	}
}
