/*
 * Record element for a source repeating group, labelled with its Repeating Group ID.
 */
package de.obvitix.lookup2.parsers.afp.cmt.records;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.cmt.fields.RGidTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordContext;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;
import de.obvitix.lookup2.parsers.impl.rich.RichField;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class SourceRG extends RichRecordContext
{
	private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP CMT)");

	public SourceRG(L2ParentElement parent, RichRecordTpl tpl)
	{
		super(parent, tpl);
	}

	@Override
	public String getLabel()
	{
		final CdoLogger logger = LOGGER;
		try
		{
			// Label is the element id, a colon and the trimmed RGid text, e.g. an RGid of 3 gives
			// getId() then ": 3".
			return getId() + ": " + ((RichField) findDownTpl(RGidTpl.class)).getValue().toString().trim();
		}
		catch(L2Exception e)
		{
			// A failed read is logged with the window's hash code, the element is marked ERROR,
			// and the inherited label is returned.
			logger.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, e.getLocalizedMessage(), e);
			setMarker(Marker.ERROR);
			return super.getLabel();
		}
	}
}
