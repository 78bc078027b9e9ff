/*
 * After a Font Control record is read, copies its pattern technology field and its repeating-group
 * length fields into context variables for later templates. FNGOutlineCIDPatternTpl's
 * CheckExpressionMatch reads the technology value under the same variable name. When the optional
 * name-map count field is present, a derived name-map part 2 length is stored too.
 */
package de.obvitix.lookup2.parsers.afp.foca.records;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.foca.fields.FNIRGLenTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.FNNMapCntTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.FNORGLenTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.FNPRGLenTpl;
import de.obvitix.lookup2.parsers.afp.foca.fields.PatTechTpl;
import de.obvitix.lookup2.parsers.afp.rich.RichAFPRecord;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class FNC extends RichAFPRecord
{
	private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");
	
	
	/**
	 * This string must stay equal to the variable name that FNGOutlineCIDPatternTpl's check looks
	 * up.
	 */
	public static final String TECHNOLOGY      = "FontPatternTechnologyIdentifier";
	public static final String FNI_RG_LENGTH   = "FontIndexRepeatingGroupLength";
	public static final String FNO_RG_LENGTH   = "FontOrientationRepeatingGroupLength";
	public static final String FNP_RG_LENGTH   = "FontPositionRepeatingGroupLength";
	public static final String FNN_P2_LENGTH   = "FontNameMapPart2Length";
	
		
	public FNC(L2ParentElement parentElement, RichRecordTpl template) 
	{
		super(parentElement, template);
	}
	
	@Override
	public boolean afterRead() 
	{
		boolean proceed = super.afterRead();
		
		// If the base read says not to proceed, no context variables are set.
		if (!proceed)
			return proceed;
		
		try
		{
			// save technology type pattern for pattern data
			setContextVariable(TECHNOLOGY,    ((RichField)findDownTpl(PatTechTpl.class)).getValue());
			
			
			setContextVariable(FNI_RG_LENGTH, ((RichField)findDownTpl(FNIRGLenTpl.class)).getValue());
			setContextVariable(FNO_RG_LENGTH, ((RichField)findDownTpl(FNORGLenTpl.class)).getValue());
			setContextVariable(FNP_RG_LENGTH, ((RichField)findDownTpl(FNPRGLenTpl.class)).getValue());
			
			RichField fnnMapCnt = ((RichField)findDownTpl(FNNMapCntTpl.class));
			// FNNMapCntTpl is added as optional in FNCTpl, so the count may be missing and the
			// derived length is set only when the field was found; for example, a count of 5
			// stores 5 * 12 = 60.
			if (fnnMapCnt != null)
				setContextVariable(FNN_P2_LENGTH, ValueFactory.createValue(Long.valueOf(fnnMapCnt.getValue().asLong() * 12L))); // 12 -> FNN Part2 index size
		}
		catch (L2Exception e)
		{
			// A failure while reading the values is logged as fatal, and the proceed flag is still
			// returned unchanged.
			LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(),
						 this.getId(),
						 this,
						 e.getLocalizedMessage(),
						 e);
		}
		
		return proceed;
	}
}
