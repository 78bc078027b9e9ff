/*
 * Describes the hidden record layout for an SCDMask of 0x9C00, the longest field list among the
 * 0x9xxx variants: X position, Y position, PREC, GSCSLCID and then the FIXLEN_4 placeholder, read
 * within the remaining length.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSCAXPOSTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSCAYPOSTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSCSLCIDTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.PRECTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class SCDCharacterAttributes9C00Tpl extends RichRecordTpl  
{
	public final static SCDCharacterAttributes9C00Tpl INSTANCE = new SCDCharacterAttributes9C00Tpl();

	public SCDCharacterAttributes9C00Tpl() 
	{
		super("Defaults (Character Attributes)", null, Icons.GOCA_SDF.getImage(), RemainingLengthTpl.INSTANCE);
		
		setVisible(false);
		
		// Tracing 0x9C00 = 0x8000 + 0x1000 + 0x0800 + 0x0400 gives the two fixed positions, then
		// PREC for 0x1000, GSCSLCID for 0x0800 and the placeholder for 0x0400, exactly as
		// constitute lists them.
		addCheck(new CheckExpressionMatch(0, new VariableExTpl("SCDMask"), ValueFactory.createValue(0x9C00)));
	}

	public void constitute() 
	{
		addElementTemplate(GSCAXPOSTpl.INSTANCE);
		addElementTemplate(GSCAYPOSTpl.INSTANCE);
		addElementTemplate(PRECTpl.INSTANCE);
		addElementTemplate(GSCSLCIDTpl.INSTANCE);
		// The lazy placeholder comes last, after the four regular fields.
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_4);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent) 
	{
		return new RichRecord(parent, this);
	}

}
