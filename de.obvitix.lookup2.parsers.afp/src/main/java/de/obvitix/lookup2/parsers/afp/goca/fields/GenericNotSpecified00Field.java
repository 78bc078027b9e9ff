/*
 * Renders a rich field whose raw value 0 prints as "Not specified" and any other value through
 * RichField.printValue; IMXYRESTpl creates these. An L2Exception while reading the value is
 * logged, marks the parent ERROR and yields "{Error}" rather than propagating.
 */
package de.obvitix.lookup2.parsers.afp.goca.fields;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class GenericNotSpecified00Field extends RichField
{
	private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");

	public GenericNotSpecified00Field(L2ParentElement parent, RichFieldTpl tpl)
	{
		super(parent, tpl);
	}

	@Override
	public String printValue()
	{
		try
		{
			return getValue().asLong() == 0 ? "Not specified" : super.printValue();
		}
		catch (L2Exception e)
		{
			LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, e.getLocalizedMessage(), e);
			// Marking the parent records the failure on the enclosing element as well as in the
			// log.
			getParent().setMarker(Marker.ERROR);
			return "{Error}";
		}
	}

}
