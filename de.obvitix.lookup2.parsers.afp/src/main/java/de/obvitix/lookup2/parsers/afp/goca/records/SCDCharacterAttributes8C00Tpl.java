/*
 * Describes the hidden record layout for an SCDMask of 0x8C00. It holds the same X position, Y
 * position and GSCSLCID fields as the 0x8800 layout, followed by the FIXLEN_4 placeholder, all
 * within the remaining length.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSCAXPOSTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSCAYPOSTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSCSLCIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class SCDCharacterAttributes8C00Tpl extends RichRecordTpl 
{
	public final static SCDCharacterAttributes8C00Tpl INSTANCE = new SCDCharacterAttributes8C00Tpl();

	public SCDCharacterAttributes8C00Tpl() 
	{
		super("Defaults (Character Attributes)", null, Icons.GOCA_SDF.getImage(), RemainingLengthTpl.INSTANCE);
		
		setVisible(false);
		
		// 0x8C00 is 0x8800 plus the 0x0400 bit, and in these templates every mask with that bit
		// set ends with the FIXLEN_4 placeholder.
		addCheck(new CheckExpressionMatch(0, new VariableExTpl("SCDMask"), ValueFactory.createValue(0x8C00)));
	}

	public void constitute() 
	{
		addElementTemplate(GSCAXPOSTpl.INSTANCE);
		addElementTemplate(GSCAYPOSTpl.INSTANCE);
		addElementTemplate(GSCSLCIDTpl.INSTANCE);
		// Added through addLazyElementTemplate rather than addElementTemplate, and after the three
		// regular fields.
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_4);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent) 
	{
		// Each call builds a new RichRecord under the given parent, bound to this shared template.
		return new RichRecord(parent, this);
	}

}
