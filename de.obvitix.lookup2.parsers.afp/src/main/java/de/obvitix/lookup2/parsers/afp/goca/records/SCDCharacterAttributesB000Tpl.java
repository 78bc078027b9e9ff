/*
 * Describes the hidden record layout for an SCDMask of 0xB000, holding X position, Y position,
 * DIRECTION and PREC fields in that order within the remaining length.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.DIRECTIONTpl;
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

public class SCDCharacterAttributesB000Tpl  extends RichRecordTpl
{
	public final static SCDCharacterAttributesB000Tpl INSTANCE = new SCDCharacterAttributesB000Tpl();

	public SCDCharacterAttributesB000Tpl() 
	{
		super("Defaults (Character Attributes)", null, Icons.GOCA_SDF.getImage(), RemainingLengthTpl.INSTANCE);
		
		setVisible(false);
		
		// 0xB000 = 0x8000 + 0x2000 + 0x1000, so DIRECTION and PREC both appear, with DIRECTION
		// first as constitute lists them. The 0x0800 and 0x0400 bits are clear, so there is no
		// GSCSLCID and no placeholder.
		addCheck(new CheckExpressionMatch(0, new VariableExTpl("SCDMask"), ValueFactory.createValue(0xB000)));
	}

	public void constitute() 
	{
		addElementTemplate(GSCAXPOSTpl.INSTANCE);
		addElementTemplate(GSCAYPOSTpl.INSTANCE);
		addElementTemplate(DIRECTIONTpl.INSTANCE);
		// PREC comes after DIRECTION here, whereas in the 0x9xxx layouts it directly follows the
		// positions.
		addElementTemplate(PRECTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent) 
	{
		return new RichRecord(parent, this);
	}

}
