/*
 * Defines a hidden record template for pattern-attribute defaults, guarded by a check that pairs
 * the variable SCDMask with 0x0900. It holds two child elements, GSPSLCID and then PATTSYM. Its
 * length comes from RemainingLengthTpl rather than from a length field of its own. The sibling
 * 0x0910 template repeats this setup and adds XPOS and YPOS.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSPSLCIDTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.PATTSYMTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class SCDPatternAttributes0900Tpl extends RichRecordTpl
{
	/**
	 * Shared instance built once when the class is loaded. Other templates refer to this object
	 * rather than creating new ones.
	 */
	public static final SCDPatternAttributes0900Tpl INSTANCE = new SCDPatternAttributes0900Tpl();
	
	//--------------------------------------------------------------------------
	public SCDPatternAttributes0900Tpl() 
	{
		super( "Defaults (Pattern Attributes)", null,Icons.GOCA_SDF.getImage(), RemainingLengthTpl.INSTANCE);
		
		setVisible( false);
		addCheck( new CheckExpressionMatch( 0, new VariableExTpl( "SCDMask"), ValueFactory.createValue( 0x0900)));
	}
	
	//-------------------------------------------------------------------------- 
	public void constitute()
	{ 
		addElementTemplate( GSPSLCIDTpl.INSTANCE);
 		addElementTemplate( PATTSYMTpl.INSTANCE);
	}
	
	
	//--------------------------------------------------------------------------
	public RichRecord instantiate( L2ParentElement parentElement)
	{
		return new RichRecord( parentElement, this);
	}
}
