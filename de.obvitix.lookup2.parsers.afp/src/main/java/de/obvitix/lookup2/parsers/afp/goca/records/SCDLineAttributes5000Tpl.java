/*
 * Line-attributes defaults variant for SCDMask 0x5000, holding the MH field and then LINEJOIN,
 * with its length from RemainingLengthTpl.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.LINEJOINTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.MHTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class SCDLineAttributes5000Tpl extends RichRecordTpl
{
	public static final SCDLineAttributes5000Tpl INSTANCE = new SCDLineAttributes5000Tpl();
	
	public SCDLineAttributes5000Tpl() 
	{
		super("Defaults (Line Attributes)", null, Icons.GOCA_SDF.getImage(), RemainingLengthTpl.INSTANCE);
		setVisible(false);
		// 0x5000 = 0x4000 (MH) + 0x1000 (LINEJOIN); there is no LINEEND, since bit 0x2000 is
		// clear.
		addCheck(new CheckExpressionMatch(0, new VariableExTpl("SCDMask"), ValueFactory.createValue(0x5000)));
	}
	public void constitute() 
	{
		addElementTemplate(MHTpl.INSTANCE);
		// MH, bit 0x4000, precedes LINEJOIN, bit 0x1000, in the same high-to-low order as the
		// other variants.
		addElementTemplate(LINEJOINTpl.INSTANCE);
	}
	@Override public RichRecord instantiate(final L2ParentElement parent)
	{
		return new RichRecord(parent, this);
	}
}
