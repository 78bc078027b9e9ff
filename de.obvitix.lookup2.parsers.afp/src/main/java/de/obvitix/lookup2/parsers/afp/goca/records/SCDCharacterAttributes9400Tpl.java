/*
 * Describes the hidden record layout for an SCDMask of 0x9400: the X position, Y position and PREC
 * fields of the 0x9000 layout, then the FIXLEN_4 placeholder.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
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

public class SCDCharacterAttributes9400Tpl extends RichRecordTpl  
{
	public final static SCDCharacterAttributes9400Tpl INSTANCE = new SCDCharacterAttributes9400Tpl();

	public SCDCharacterAttributes9400Tpl() 
	{
		super("Defaults (Character Attributes)", null, Icons.GOCA_SDF.getImage(), RemainingLengthTpl.INSTANCE);
		
		setVisible(false);
		
		// 0x9400 = 0x8000 + 0x1000 + 0x0400. The 0x1000 bit brings PREC and the 0x0400 bit the
		// trailing placeholder, the same pattern the other mask templates follow.
		addCheck(new CheckExpressionMatch(0, new VariableExTpl("SCDMask"), ValueFactory.createValue(0x9400)));
	}

	public void constitute() 
	{
		addElementTemplate(GSCAXPOSTpl.INSTANCE);
		addElementTemplate(GSCAYPOSTpl.INSTANCE);
		addElementTemplate(PRECTpl.INSTANCE);
		// As in every 0x0400 variant here, the lazily added placeholder is the last entry and
		// comes after PREC.
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_4);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent) 
	{
		// Returns a fresh RichRecord tied to the parent; the template itself stays shared.
		return new RichRecord(parent, this);
	}

}
