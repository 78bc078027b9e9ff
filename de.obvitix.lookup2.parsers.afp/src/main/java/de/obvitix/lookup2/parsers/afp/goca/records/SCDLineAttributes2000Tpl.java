/*
 * Line-attributes defaults variant for an SCDMask value of 0x2000, containing only the LINEEND
 * field; it is hidden and takes its length from RemainingLengthTpl, like the other variants.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.LINEENDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class SCDLineAttributes2000Tpl extends RichRecordTpl
{
	public static final SCDLineAttributes2000Tpl INSTANCE = new SCDLineAttributes2000Tpl();
	
	public SCDLineAttributes2000Tpl() 
	{
		super("Defaults (Line Attributes)", null, Icons.GOCA_SDF.getImage(), RemainingLengthTpl.INSTANCE);
		setVisible(false);
		// 0x2000 is the single LINEEND bit; combined with 0x1000 it gives the 0x3000 variant,
		// which adds LINEJOIN after LINEEND.
		addCheck(new CheckExpressionMatch(0, new VariableExTpl("SCDMask"), ValueFactory.createValue(0x2000)));
	}
	public void constitute() 
	{
		addElementTemplate(LINEENDTpl.INSTANCE);
	}
	@Override public RichRecord instantiate(final L2ParentElement parent)
	{
		return new RichRecord(parent, this);
	}
}
