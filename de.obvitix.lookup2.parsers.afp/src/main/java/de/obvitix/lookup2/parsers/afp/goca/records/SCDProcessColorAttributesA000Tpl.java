/*
 * Hidden process-color-attributes template guarded by a check pairing SCDMask with 0xA000 and
 * sized by RemainingLengthTpl. Because 0xA000 is 0x8000 | 0x2000, it lists GSMXMODE from the
 * 0x8000 template and then the GSPCOL container from the 0x2000 template. It skips the GSBMXMODE
 * element tied to 0x4000.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.containers.GSPCOLColorContainerTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSMXMODETpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class SCDProcessColorAttributesA000Tpl extends RichRecordTpl
{
	public static final SCDProcessColorAttributesA000Tpl INSTANCE = new SCDProcessColorAttributesA000Tpl();
	
	//--------------------------------------------------------------------------
	public SCDProcessColorAttributesA000Tpl() 
	{
		super( "Defaults (Process Color Attributes)", null,Icons.GOCA_SDF.getImage(), RemainingLengthTpl.INSTANCE);
		
		setVisible( false);
		addCheck( new CheckExpressionMatch( 0, new VariableExTpl( "SCDMask"), ValueFactory.createValue( 0xA000)));
	}
	

	//-------------------------------------------------------------------------- 
	public void constitute()
	{
		addElementTemplate( GSMXMODETpl.INSTANCE, false);
		// The container comes last, as in the 0x6000 and 0xE000 templates, whose masks also
		// include the 0x2000 bit.
		addElementTemplate( GSPCOLColorContainerTpl.INSTANCE, false);
	}
	
	//--------------------------------------------------------------------------
	public RichRecord instantiate( L2ParentElement parentElement)
	{
		return new RichRecord( parentElement, this);
	}
}
