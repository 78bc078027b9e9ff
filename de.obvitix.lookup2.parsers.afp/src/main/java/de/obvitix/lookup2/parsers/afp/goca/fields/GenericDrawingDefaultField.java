/*
 * Renders a rich field whose raw value 0 prints as "Drawing default"; every other value goes to
 * RichField.printValue. If reading the value throws L2Exception, the error is logged, the parent
 * element is marked ERROR and "{Error}" is shown instead of the exception propagating.
 */
package de.obvitix.lookup2.parsers.afp.goca.fields;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class GenericDrawingDefaultField extends RichField
{
	private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");

	public GenericDrawingDefaultField(L2ParentElement parent, RichFieldTpl tpl)
	{
		super(parent, tpl);
	}

	@Override
	public String printValue()
	{
		try
		{
			return getValue().asLong() == 0 ? "Drawing default" : super.printValue();
		}
		catch (L2Exception e)
		{
			// The log entry is keyed by the hash code of the window taken from the field's
			// context, together with the field id and the exception text.
			LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, e.getLocalizedMessage(), e);
			getParent().setMarker(Marker.ERROR);
			return "{Error}";
		}
	}

}
