/*
 * Line-attributes defaults variant for SCDMask 0x4000, holding only the MH field; like the others
 * it is hidden and takes its length from RemainingLengthTpl.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.MHTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class SCDLineAttributes4000Tpl extends RichRecordTpl
{
	public static final SCDLineAttributes4000Tpl INSTANCE = new SCDLineAttributes4000Tpl();
	
	/**
	 * The constructor sets the display name, icon, length and mask check; the second argument is
	 * passed as null, the same as in every template here.
	 */
	public SCDLineAttributes4000Tpl() 
	{
		super("Defaults (Line Attributes)", null, Icons.GOCA_SDF.getImage(), RemainingLengthTpl.INSTANCE);
		setVisible(false);
		// 0x4000 is the single MH bit; the 0x5000 variant adds LINEJOIN (0x1000) to it.
		addCheck(new CheckExpressionMatch(0, new VariableExTpl("SCDMask"), ValueFactory.createValue(0x4000)));
	}
	public void constitute() 
	{
		addElementTemplate(MHTpl.INSTANCE);
	}
	@Override public RichRecord instantiate(final L2ParentElement parent)
	{
		return new RichRecord(parent, this);
	}
}
