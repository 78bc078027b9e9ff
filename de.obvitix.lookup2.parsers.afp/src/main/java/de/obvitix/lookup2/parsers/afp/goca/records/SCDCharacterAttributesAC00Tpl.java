/*
 * Describes the hidden record layout for an SCDMask of 0xAC00: X position, Y position, DIRECTION
 * and GSCSLCID, then the FIXLEN_4 placeholder, all within the remaining length.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.DIRECTIONTpl;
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

public class SCDCharacterAttributesAC00Tpl extends RichRecordTpl 
{
	public final static SCDCharacterAttributesAC00Tpl INSTANCE = new SCDCharacterAttributesAC00Tpl();

	public SCDCharacterAttributesAC00Tpl() 
	{
		super("Defaults (Character Attributes)", null, Icons.GOCA_SDF.getImage(), RemainingLengthTpl.INSTANCE);
		
		setVisible(false);
		
		// Tracing 0xac00 = 0x8000 + 0x2000 + 0x0800 + 0x0400 gives DIRECTION for 0x2000, GSCSLCID
		// for 0x0800 and the placeholder for 0x0400 after the two positions.
		addCheck(new CheckExpressionMatch(0, new VariableExTpl("SCDMask"), ValueFactory.createValue(0xac00)));
	}

	public void constitute() 
	{
		addElementTemplate(GSCAXPOSTpl.INSTANCE);
		addElementTemplate(GSCAYPOSTpl.INSTANCE);
		addElementTemplate(DIRECTIONTpl.INSTANCE);
		addElementTemplate(GSCSLCIDTpl.INSTANCE);
		// Registered last and lazily, after the four regular fields.
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_4);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent) 
	{
		return new RichRecord(parent, this);
	}

}
