/*
 * Describes the hidden record layout for an SCDMask of 0x9000, made of an X position, a Y position
 * and a PREC field read within whatever length remains.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSCAXPOSTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSCAYPOSTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.PRECTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class SCDCharacterAttributes9000Tpl extends RichRecordTpl  
{
	public final static SCDCharacterAttributes9000Tpl INSTANCE = new SCDCharacterAttributes9000Tpl();

	public SCDCharacterAttributes9000Tpl() 
	{
		super("Defaults (Character Attributes)", null, Icons.GOCA_SDF.getImage(), RemainingLengthTpl.INSTANCE);
		
		// Marked invisible like its sibling layouts; its fields are still declared by constitute.
		setVisible(false);
		
		// 0x9000 is 0x8000 plus 0x1000. Across these templates the 0x1000 bit goes with PREC and
		// the 0x0800 bit with GSCSLCID, which is why PREC appears here but GSCSLCID does not.
		addCheck(new CheckExpressionMatch(0, new VariableExTpl("SCDMask"), ValueFactory.createValue(0x9000)));
	}

	public void constitute() 
	{
		// The order of these calls is the order in which the fields are listed: both positions
		// first, then PREC.
		addElementTemplate(GSCAXPOSTpl.INSTANCE);
		addElementTemplate(GSCAYPOSTpl.INSTANCE);
		addElementTemplate(PRECTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent) 
	{
		return new RichRecord(parent, this);
	}

}
