/*
 * Hidden template for the body of the process-color defaults, sized by Constants.GOCA_DO_LENGTH.
 * It registers, in order, the set field (lazily), the process-color mask, the flags field and a
 * selection template. This mirrors SCDPatternAttributesFieldsTpl, with the process-color mask and
 * selection in place of the pattern ones.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Constants;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.SCDFLAGSTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.SCDProcessColorAttributesMaskTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.SCDSetTpl;
import de.obvitix.lookup2.parsers.afp.goca.selections.SCDProcessColorAttributesDataSelTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class SCDProcessColorAttributesFieldsTpl extends RichRecordTpl
{
	public static final SCDProcessColorAttributesFieldsTpl INSTANCE = new SCDProcessColorAttributesFieldsTpl();
	
	//--------------------------------------------------------------------------
	public SCDProcessColorAttributesFieldsTpl() 
	{
		// The label here is "Defaults (Process Color)", which is shorter than the "Defaults
		// (Process Color Attributes)" label used on the mask-specific templates.
		super( "Defaults (Process Color)", null,Icons.GOCA_SDF.getImage(), Constants.GOCA_DO_LENGTH); 
		setVisible( false);
	}
	
	//-------------------------------------------------------------------------- 
	public void constitute()
	{   
		addLazyElementTemplate( SCDSetTpl.INSTANCE);
		addElementTemplate( SCDProcessColorAttributesMaskTpl.INSTANCE);
		addElementTemplate( SCDFLAGSTpl.INSTANCE);
		addElementTemplate( SCDProcessColorAttributesDataSelTpl.INSTANCE);
	}
	
	//--------------------------------------------------------------------------
	public RichRecord instantiate( L2ParentElement parentElement)
	{
		return new RichRecord( parentElement, this);
	}
}
