/*
 * Hidden process-color-attributes template guarded by a check pairing SCDMask with 0x4000, sized
 * by RemainingLengthTpl and holding only GSBMXMODE. This element reappears in the 0x6000, 0xC000
 * and 0xE000 templates, and each of those mask values includes 0x4000.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSBMXMODETpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class SCDProcessColorAttributes4000Tpl extends RichRecordTpl
{
	/**
	 * Shared instance created once at class load and referenced by callers instead of new objects.
	 */
	public static final SCDProcessColorAttributes4000Tpl INSTANCE = new SCDProcessColorAttributes4000Tpl();
	
	//--------------------------------------------------------------------------
	public SCDProcessColorAttributes4000Tpl() 
	{
		super( "Defaults (Process Color Attributes)", null,Icons.GOCA_SDF.getImage(), RemainingLengthTpl.INSTANCE);
		
		setVisible( false);
		addCheck( new CheckExpressionMatch( 0, new VariableExTpl( "SCDMask"), ValueFactory.createValue( 0x4000)));
	}
	

	//-------------------------------------------------------------------------- 
	public void constitute()
	{
		// Only GSBMXMODE is registered here. For example, 0x6000 = 0x4000 | 0x2000 lists GSBMXMODE
		// and then the GSPCOL container.
		addElementTemplate( GSBMXMODETpl.INSTANCE, false);
	}
	
	//--------------------------------------------------------------------------
	public RichRecord instantiate( L2ParentElement parentElement)
	{
		return new RichRecord( parentElement, this);
	}
}
