/*
 * Reads the source color space block and publishes parts of it as context variables once it is
 * parsed. afterRead stores the color space value, and for two specific color space codes it also
 * stores either a highlight group length or a GOCA pattern set id taken from the color size
 * fields. The public key constants let other elements look these values up by the same names.
 */
package de.obvitix.lookup2.parsers.afp.cmt.records;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.ColorSize1Tpl;
import de.obvitix.lookup2.parsers.afp.ColorSize2Tpl;
import de.obvitix.lookup2.parsers.afp.ColorSpaceTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class Source_ColSpce extends RichRecord
{
	private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP CMT)");
	
	public static final String	CMT_SOURCE_COLOR_SPACE_VAR    = "CMTSourceColorSpaceVariable";
	public static final String	CMT_SOURCE_HIGHLIGHT_LENGTH   = "CMTSourceHighlightColorValueGroupLength";
	public static final String	CMT_SOURCE_GOCA_PATTERN_SET   = "CMTSourceGOCAColorSpacePatternSetId";

	/**
	 * Shared fixed length of 9, built from FixedLengthTpl.
	 */
	public static final FixedLengthTpl LENGTH_9 = new FixedLengthTpl(Integer.valueOf(9));
	
	public Source_ColSpce(L2ParentElement parent, RichRecordTpl tpl)
	{
		super(parent, tpl);
	}
	
	@Override
	public boolean afterRead()
	{
		final RichField colorSpace = findDownTpl(ColorSpaceTpl.class);
		try
		{
			setContextVariable(CMT_SOURCE_COLOR_SPACE_VAR, colorSpace.getValue());
			if(colorSpace.getValue().asLong() == 0x06)
			{
				// For color space 0x06, the stored length is 3 when ColorSize2 is positive and 2
				// otherwise, e.g. a ColorSize2 of 0 stores 2.
				setContextVariable(CMT_SOURCE_HIGHLIGHT_LENGTH, ((RichField) findDownTpl(ColorSize2Tpl.class)).getValue().asLong() > 0 ? ValueFactory.createValue(Integer.valueOf(3)) : ValueFactory.createValue(Integer.valueOf(2)) );
			}
			else if(colorSpace.getValue().asLong() == 0x50)
			{
				// For color space 0x50, the ColorSize1 value is stored unchanged as the pattern
				// set id.
				setContextVariable(CMT_SOURCE_GOCA_PATTERN_SET, ((RichField) findDownTpl(ColorSize1Tpl.class)).getValue());
			}
		}
		catch(L2Exception e)
		{
			// On a read failure the error is logged against the color space field and this record
			// is marked ERROR; variables set before the failure stay in place.
			LOGGER.fatal(
					getContextVariable(MTrimmedWindow.class).hashCode(), colorSpace.getId(), colorSpace, e.getLocalizedMessage(), e);
			setMarker(Marker.ERROR);
		}
		
		// Returns false on every path, after success and after a logged failure alike.
		return false;
	}

}
