/*
 * Describes a hidden record layout chosen by an SCDMask of 0x8800, holding an X position, a Y
 * position and a GSCSLCID field, in that order, within whatever length remains. The check set in
 * the constructor decides when the layout applies, and constitute supplies its fields.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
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

public class SCDCharacterAttributes8800Tpl extends RichRecordTpl 
{
	/**
	 * Shared instance built when the class initializes; the constructor does not call constitute,
	 * so fields are attached only when constitute runs.
	 */
	public final static SCDCharacterAttributes8800Tpl INSTANCE = new SCDCharacterAttributes8800Tpl();

	public SCDCharacterAttributes8800Tpl() 
	{
		// RemainingLengthTpl makes the record's length whatever data is left, so the listed fields
		// share that span.
		super("Defaults (Character Attributes)", null, Icons.GOCA_SDF.getImage(), RemainingLengthTpl.INSTANCE);
		
		setVisible(false);
		
		// The check compares SCDMask with 0x8800; 0x8C00 has the same bits plus 0x0400 and has its
		// own template.
		addCheck(new CheckExpressionMatch(0, new VariableExTpl("SCDMask"), ValueFactory.createValue(0x8800)));
	}

	public void constitute() 
	{
		addElementTemplate(GSCAXPOSTpl.INSTANCE);
		addElementTemplate(GSCAYPOSTpl.INSTANCE);
		addElementTemplate(GSCSLCIDTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent) 
	{
		return new RichRecord(parent, this);
	}

}
