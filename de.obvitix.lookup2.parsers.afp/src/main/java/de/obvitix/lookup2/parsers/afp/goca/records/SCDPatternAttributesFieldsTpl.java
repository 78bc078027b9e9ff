/*
 * Hidden template for the body of the pattern-attribute defaults, sized by
 * Constants.GOCA_DO_LENGTH rather than by remaining or inner length. It registers, in order, the
 * set field (lazily), the pattern-attributes mask, the flags field and a selection template.
 * SCDPatternAttributesTpl lists this template right after its own SCDSetTpl element.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Constants;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.SCDFLAGSTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.SCDPatternAttributesMaskTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.SCDSetTpl;
import de.obvitix.lookup2.parsers.afp.goca.selections.SCDPatternAttributesDataSelTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class SCDPatternAttributesFieldsTpl extends RichRecordTpl
{
	public static final SCDPatternAttributesFieldsTpl INSTANCE = new SCDPatternAttributesFieldsTpl();
	
	//--------------------------------------------------------------------------
	public SCDPatternAttributesFieldsTpl() 
	{
		super( "Defaults (Pattern Attributes)", null, Icons.GOCA_SDF.getImage(), Constants.GOCA_DO_LENGTH); 
		setVisible( false);
	}
	
	//-------------------------------------------------------------------------- 
	public void constitute()
	{   
		// SCDSetTpl is added here with addLazyElementTemplate, whereas the enclosing
		// SCDPatternAttributesTpl adds the same instance with the plain addElementTemplate.
		addLazyElementTemplate( SCDSetTpl.INSTANCE);
		addElementTemplate( SCDPatternAttributesMaskTpl.INSTANCE);
		addElementTemplate( SCDFLAGSTpl.INSTANCE);
		addElementTemplate( SCDPatternAttributesDataSelTpl.INSTANCE);
	}
	
	//--------------------------------------------------------------------------
	public RichRecord instantiate( L2ParentElement parentElement)
	{
		return new RichRecord( parentElement, this);
	}
}
