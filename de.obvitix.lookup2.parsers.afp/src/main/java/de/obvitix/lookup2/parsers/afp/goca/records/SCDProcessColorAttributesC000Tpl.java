/*
 * Hidden process-color-attributes template guarded by a check pairing SCDMask with 0xC000 and
 * sized by RemainingLengthTpl. As 0xC000 is 0x8000 | 0x4000, it combines GSMXMODE from the 0x8000
 * template with GSBMXMODE from the 0x4000 template. It leaves out the color container that goes
 * with 0x2000.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSBMXMODETpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSMXMODETpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class SCDProcessColorAttributesC000Tpl extends RichRecordTpl
{
	public static final SCDProcessColorAttributesC000Tpl INSTANCE = new SCDProcessColorAttributesC000Tpl();
	
	//--------------------------------------------------------------------------
	public SCDProcessColorAttributesC000Tpl() 
	{
		super( "Defaults (Process Color Attributes)", null,Icons.GOCA_SDF.getImage(), RemainingLengthTpl.INSTANCE);
		
		setVisible( false);
		addCheck( new CheckExpressionMatch( 0, new VariableExTpl( "SCDMask"), ValueFactory.createValue( 0xC000)));
	}
	

	//-------------------------------------------------------------------------- 
	public void constitute()
	{
		// GSMXMODE precedes GSBMXMODE, the same order the 0xE000 template uses. Changing one order
		// without the other would make the combined templates disagree.
		addElementTemplate( GSMXMODETpl.INSTANCE, false);
		addElementTemplate( GSBMXMODETpl.INSTANCE, false);
	}
	
	//--------------------------------------------------------------------------
	public RichRecord instantiate( L2ParentElement parentElement)
	{
		return new RichRecord( parentElement, this);
	}
}
