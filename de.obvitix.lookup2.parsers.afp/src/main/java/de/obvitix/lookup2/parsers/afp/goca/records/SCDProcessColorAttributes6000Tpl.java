/*
 * Hidden process-color-attributes template guarded by a check pairing SCDMask with 0x6000 and
 * sized by RemainingLengthTpl. Since 0x6000 is 0x4000 | 0x2000, it lists the element of the 0x4000
 * template, GSBMXMODE. That is followed by the element of the 0x2000 template, the GSPCOL color
 * container.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.containers.GSPCOLColorContainerTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSBMXMODETpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class SCDProcessColorAttributes6000Tpl extends RichRecordTpl
{
	public static final SCDProcessColorAttributes6000Tpl INSTANCE = new SCDProcessColorAttributes6000Tpl();
	
	//--------------------------------------------------------------------------
	public SCDProcessColorAttributes6000Tpl() 
	{
		super( "Defaults (Process Color Attributes)", null,Icons.GOCA_SDF.getImage(), RemainingLengthTpl.INSTANCE);
		
		setVisible( false);
		addCheck( new CheckExpressionMatch( 0, new VariableExTpl( "SCDMask"), ValueFactory.createValue( 0x6000)));
	}
	

	//-------------------------------------------------------------------------- 
	public void constitute()
	{
		// The order follows the bits from high to low, 0x4000 before 0x2000. This matches the
		// 0xE000 template, where GSBMXMODE also precedes the container.
		addElementTemplate( GSBMXMODETpl.INSTANCE, false);
		addElementTemplate( GSPCOLColorContainerTpl.INSTANCE, false);
	}
	
	//--------------------------------------------------------------------------
	public RichRecord instantiate( L2ParentElement parentElement)
	{
		return new RichRecord( parentElement, this);
	}
}
