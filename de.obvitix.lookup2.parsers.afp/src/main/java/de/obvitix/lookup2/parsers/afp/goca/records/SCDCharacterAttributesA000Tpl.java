/*
 * Describes the hidden record layout for an SCDMask of 0xA000, made of an X position, a Y position
 * and a DIRECTION field within the remaining length.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.DIRECTIONTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSCAXPOSTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSCAYPOSTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class SCDCharacterAttributesA000Tpl extends RichRecordTpl 
{
	public final static SCDCharacterAttributesA000Tpl INSTANCE = new SCDCharacterAttributesA000Tpl();

	public SCDCharacterAttributesA000Tpl() 
	{
		super("Defaults (Character Attributes)", null, Icons.GOCA_SDF.getImage(), RemainingLengthTpl.INSTANCE);
		
		setVisible(false);
		
		// 0xA000 = 0x8000 + 0x2000. In these templates the 0x2000 bit goes with DIRECTION, which
		// is placed straight after the two positions.
		addCheck(new CheckExpressionMatch(0, new VariableExTpl("SCDMask"), ValueFactory.createValue(0xA000)));
	}

	public void constitute() 
	{
		addElementTemplate(GSCAXPOSTpl.INSTANCE);
		addElementTemplate(GSCAYPOSTpl.INSTANCE);
		// DIRECTION takes the third slot; in the 0xA800 and 0xB000 layouts the additional field
		// follows it.
		addElementTemplate(DIRECTIONTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent) 
	{
		return new RichRecord(parent, this);
	}

}
