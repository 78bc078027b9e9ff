/*
 * Hidden process-color-attributes template guarded by a check pairing SCDMask with 0x8000, sized
 * by RemainingLengthTpl and holding only GSMXMODE. That element comes first in each combined
 * template whose mask includes 0x8000, namely 0xA000, 0xC000 and 0xE000.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSMXMODETpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class SCDProcessColorAttributes8000Tpl extends RichRecordTpl
{
	/**
	 * Shared instance created once at class load.
	 */
	public static final SCDProcessColorAttributes8000Tpl INSTANCE = new SCDProcessColorAttributes8000Tpl();
	
	//--------------------------------------------------------------------------
	public SCDProcessColorAttributes8000Tpl() 
	{
		super( "Defaults (Process Color Attributes)", null,Icons.GOCA_SDF.getImage(), RemainingLengthTpl.INSTANCE);
		
		setVisible( false);
		addCheck( new CheckExpressionMatch( 0, new VariableExTpl( "SCDMask"), ValueFactory.createValue( 0x8000)));
	}
	

	//-------------------------------------------------------------------------- 
	public void constitute()
	{
		// GSMXMODE is a different element from the GSBMXMODE used by the 0x4000 template. The
		// combined templates keep GSMXMODE ahead of both other elements.
		addElementTemplate( GSMXMODETpl.INSTANCE, false);
	}
	
	//--------------------------------------------------------------------------
	public RichRecord instantiate( L2ParentElement parentElement)
	{
		return new RichRecord( parentElement, this);
	}
}
