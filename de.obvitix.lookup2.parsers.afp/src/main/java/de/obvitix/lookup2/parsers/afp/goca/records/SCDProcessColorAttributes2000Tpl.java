/*
 * Hidden process-color-attributes template, guarded by a check pairing SCDMask with 0x2000 and
 * sized by RemainingLengthTpl, that holds only the GSPCOL color container. Its value is one of
 * three single-bit masks, 0x2000, 0x4000 and 0x8000, whose templates each hold one element. The
 * combined-mask templates reuse those same elements.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.containers.GSPCOLColorContainerTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class SCDProcessColorAttributes2000Tpl extends RichRecordTpl
{
	public static final SCDProcessColorAttributes2000Tpl INSTANCE = new SCDProcessColorAttributes2000Tpl();
	
	//--------------------------------------------------------------------------
	public SCDProcessColorAttributes2000Tpl() 
	{
		super( "Defaults (Process Color Attributes)", null,Icons.GOCA_SDF.getImage(), RemainingLengthTpl.INSTANCE);
		
		setVisible( false);
		addCheck( new CheckExpressionMatch( 0, new VariableExTpl( "SCDMask"), ValueFactory.createValue( 0x2000)));
	}
	

	//-------------------------------------------------------------------------- 
	public void constitute()
	{
		// The second argument false is passed for every element in the process-color templates,
		// whereas the pattern-attribute templates use the one-argument form.
		addElementTemplate( GSPCOLColorContainerTpl.INSTANCE, false);
	}
	
	//--------------------------------------------------------------------------
	public RichRecord instantiate( L2ParentElement parentElement)
	{
		return new RichRecord( parentElement, this);
	}
}
