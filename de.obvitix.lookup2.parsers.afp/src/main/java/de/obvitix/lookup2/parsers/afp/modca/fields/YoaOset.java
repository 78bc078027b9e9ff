/*
 * Field object for the Y-axis object area origin. It prints its value as a locale-formatted
 * integer. If reading the value throws L2Exception, it logs the error, flags the parent with
 * Marker.ERROR and returns "{Error}" in place of a number.
 */
package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import java.text.NumberFormat;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class YoaOset extends RichField
{
	private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");

	public YoaOset(L2ParentElement parentElement, RichFieldTpl template)
	{
		super(parentElement, template);
	}

	@Override
	public String printValue()
	{
		try
		{
			// getIntegerInstance applies the default locale's grouping, so in an English locale
			// 12000 is printed as "12,000".
			return NumberFormat.getIntegerInstance().format(getValue().asLong());
		}
		catch (L2Exception e)
		{
			// The log call receives the hash code of the MTrimmedWindow context variable together
			// with the field id, this field and the exception.
			LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, e.getLocalizedMessage(), e);
			getParent().setMarker(Marker.ERROR);
			return "{Error}";
		}
	}
}
