/*
 * Hidden process-color-attributes template guarded by a check pairing SCDMask with 0xE000 and
 * sized by RemainingLengthTpl. Because 0xE000 is 0x8000 | 0x4000 | 0x2000, it lists all three
 * process-color elements: GSMXMODE, GSBMXMODE and the GSPCOL container. This is the union of the
 * single-bit templates.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.containers.GSPCOLColorContainerTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSBMXMODETpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSMXMODETpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class SCDProcessColorAttributesE000Tpl extends RichRecordTpl
{
	public static final SCDProcessColorAttributesE000Tpl INSTANCE = new SCDProcessColorAttributesE000Tpl();
	
	//--------------------------------------------------------------------------
	public SCDProcessColorAttributesE000Tpl() 
	{
		super( "Defaults (Process Color Attributes)", null,Icons.GOCA_SDF.getImage(), RemainingLengthTpl.INSTANCE);
		
		setVisible( false);
		addCheck( new CheckExpressionMatch( 0, new VariableExTpl( "SCDMask"), ValueFactory.createValue( 0xE000)));
	}
	

	//-------------------------------------------------------------------------- 
	public void constitute()
	{
		// Elements follow the bits from highest to lowest, 0x8000, 0x4000, then 0x2000, which is
		// also the order each two-bit template keeps for its pair.
		addElementTemplate( GSMXMODETpl.INSTANCE, false);
		addElementTemplate( GSBMXMODETpl.INSTANCE, false);
		// As in the other process-color templates, each element here is added with the second
		// argument false.
		addElementTemplate( GSPCOLColorContainerTpl.INSTANCE, false);
	}
	
	//--------------------------------------------------------------------------
	public RichRecord instantiate( L2ParentElement parentElement)
	{
		return new RichRecord( parentElement, this);
	}
}
