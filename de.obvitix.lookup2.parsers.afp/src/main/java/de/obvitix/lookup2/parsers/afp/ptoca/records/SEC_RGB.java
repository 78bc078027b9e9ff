/*
 * Labels an RGB color record with its red, green and blue values, read from child fields found by
 * template class.
 */
package de.obvitix.lookup2.parsers.afp.ptoca.records;

import de.obvitix.lookup2.parsers.afp.ColorValueRGB;
import de.obvitix.lookup2.parsers.afp.ColorValueRGBBlueTpl;
import de.obvitix.lookup2.parsers.afp.ColorValueRGBGreenTpl;
import de.obvitix.lookup2.parsers.afp.ColorValueRGBRedTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

/**
 * Default RGB color set context implementation.
 */
public class SEC_RGB extends CSRecord
{
	public SEC_RGB(L2ParentElement parent, RichRecordTpl tpl)
	{
		super(parent, tpl);
	}
	
	
	@Override
	public String getLabel()
	{
		ColorValueRGB r = (ColorValueRGB) findDownTpl(ColorValueRGBRedTpl.class);
		ColorValueRGB g = (ColorValueRGB) findDownTpl(ColorValueRGBGreenTpl.class);
		ColorValueRGB b = (ColorValueRGB) findDownTpl(ColorValueRGBBlueTpl.class);
		
		try
		{
			// If any of the three reads fails, the whole triple is dropped. Unlike SEC_HLGHT,
			// nothing is logged and no marker is set.
			long rv = r.getValue().asLong();
			long gv = g.getValue().asLong();
			long bv = b.getValue().asLong();
			// Values are printed as plain numbers, so red 255, green 0 and blue 128 give ": RGB
			// (255, 0, 128)".
			return super.getLabel() + ": RGB (" + rv + ", " + gv + ", " + bv + ")";
		}
		catch(L2Exception e)
		{
			return super.getLabel() + ": RGB";
		}
	}
}
