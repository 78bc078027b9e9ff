/*
 * Hidden record template for pattern-attribute defaults, guarded by a check that pairs the
 * variable SCDMask with 0x0910 and sized by RemainingLengthTpl. Apart from the mask value it is
 * set up like the 0x0900 template. Its element list starts with the same GSPSLCID and PATTSYM
 * pair, then adds XPOS and YPOS.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSPSLCIDTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.PATTSYMTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.XPOSTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.YPOSTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class SCDPatternAttributes0910Tpl extends RichRecordTpl
{
	public static final SCDPatternAttributes0910Tpl INSTANCE = new SCDPatternAttributes0910Tpl();

	//--------------------------------------------------------------------------
	public SCDPatternAttributes0910Tpl() 
	{
		super( "Defaults (Pattern Attributes)", null,Icons.GOCA_SDF.getImage(), RemainingLengthTpl.INSTANCE);
		
		setVisible( false);
		// This check value differs from the 0x0900 template only by 0x0010, and in the code that
		// difference goes with the two extra position elements below.
		addCheck( new CheckExpressionMatch( 0, new VariableExTpl( "SCDMask"), ValueFactory.createValue( 0x0910)));
	}
	
	//-------------------------------------------------------------------------- 
	public void constitute()
	{ 
		addElementTemplate( GSPSLCIDTpl.INSTANCE);
 		addElementTemplate( PATTSYMTpl.INSTANCE);
 		// XPOS comes before YPOS, and both follow the two elements shared with the 0x0900
 		// template.
 		addElementTemplate( XPOSTpl.INSTANCE);
 		addElementTemplate( YPOSTpl.INSTANCE);
 		
	}


	//--------------------------------------------------------------------------
	public RichRecord instantiate( L2ParentElement parentElement)
	{
		return new RichRecord( parentElement, this);
	}
}
