/*
 * Top-level template for pattern-attribute defaults, which accepts a record through two field
 * checks: SDFIdTpl against 33 and SCDSetTpl against 4. It then holds the set field followed by
 * SCDPatternAttributesFieldsTpl. Unlike the other templates here it stays visible, takes its
 * length from InnerLengthTpl and builds a RichRecordContext instead of a plain RichRecord.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.SCDSetTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.SDFIdTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordContext;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class SCDPatternAttributesTpl extends RichRecordTpl
{
	public static final SCDPatternAttributesTpl INSTANCE = new SCDPatternAttributesTpl();
	
	//--------------------------------------------------------------------------
	public SCDPatternAttributesTpl() 
	{
		super("Defaults (Pattern Attributes)", null, Icons.GOCA_SDF.getImage(), InnerLengthTpl.INSTANCE);
		
		addCheck( new CheckFieldMatch( SDFIdTpl.INSTANCE, ValueFactory.createValue( Integer.valueOf( 33))));
		addCheck( new CheckFieldMatch( 2, SCDSetTpl.INSTANCE, ValueFactory.createValue( Integer.valueOf( 4))));
	}
	
	
	//-------------------------------------------------------------------------- 
	public void constitute()
	{ 
		addElementTemplate( SCDSetTpl.INSTANCE);
		// The fields template comes second, after the SCDSetTpl element that the second check also
		// names.
		addElementTemplate( SCDPatternAttributesFieldsTpl.INSTANCE);
	}
	
	//--------------------------------------------------------------------------
	public RichRecord instantiate( L2ParentElement parentElement)
	{
		return new RichRecordContext( parentElement, this);
	}
}
