/*
 * Line-attributes defaults variant for SCDMask 0x3000, holding the LINEEND field followed by
 * LINEJOIN, with its length from RemainingLengthTpl.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.LINEENDTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.LINEJOINTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class SCDLineAttributes3000Tpl extends RichRecordTpl
{
	public static final SCDLineAttributes3000Tpl INSTANCE = new SCDLineAttributes3000Tpl();
	
	public SCDLineAttributes3000Tpl() 
	{
		super("Defaults (Line Attributes)", null, Icons.GOCA_SDF.getImage(), RemainingLengthTpl.INSTANCE);
		setVisible(false);
		// 0x3000 is 0x2000 (LINEEND) + 0x1000 (LINEJOIN), the union of the two single-bit
		// variants.
		addCheck(new CheckExpressionMatch(0, new VariableExTpl("SCDMask"), ValueFactory.createValue(0x3000)));
	}
	public void constitute() 
	{
		// LINEEND, bit 0x2000, precedes LINEJOIN, bit 0x1000, keeping the high-to-low bit order
		// the other variants use.
		addElementTemplate(LINEENDTpl.INSTANCE);
		addElementTemplate(LINEJOINTpl.INSTANCE);
	}
	@Override public RichRecord instantiate(final L2ParentElement parent)
	{
		return new RichRecord(parent, this);
	}
}
