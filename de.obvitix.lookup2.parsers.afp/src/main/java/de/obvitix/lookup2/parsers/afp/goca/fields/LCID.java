/*
 * Renders a one-byte local identifier so that 0 and 255 both print "Device default"; every other
 * value goes through RichField.printValue. Reading errors are logged, mark the parent ERROR and
 * yield "{Error}". LCIDTpl and the character, marker and pattern set templates create these.
 */
package de.obvitix.lookup2.parsers.afp.goca.fields;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class LCID extends RichField
{
	private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");

	public LCID(L2ParentElement parent, RichFieldTpl tpl)
	{
		super(parent, tpl);
	}

	@Override
	public String printValue()
	{
		try
		{
			// For a one-byte unsigned value, 255 is the largest possible value, so both ends of
			// the range share one text.
			return getValue().asLong() == 0 || getValue().asLong() == 255 ? "Device default" : super.printValue();
		}
		catch (L2Exception e)
		{
			LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, e.getLocalizedMessage(), e);
			getParent().setMarker(Marker.ERROR);
			return "{Error}";
		}
	}

}
