/*
 * Record for font pattern data whose afterRead always returns false, so processing stops after
 * such a record.
 */
package de.obvitix.lookup2.parsers.afp.foca.records;

import de.obvitix.lookup2.parsers.afp.rich.RichAFPRecord;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class FNGFontPattern extends RichAFPRecord 
{
	public FNGFontPattern(L2ParentElement parentElement, RichRecordTpl template) 
	{
		super(parentElement, template);
	}
	
	/**
	 * super.afterRead is not called, so the base post-read work is skipped.
	 */
	@Override
	public boolean afterRead() 
	{
		// never proceed after a font pattern
		return false;
	}
}
