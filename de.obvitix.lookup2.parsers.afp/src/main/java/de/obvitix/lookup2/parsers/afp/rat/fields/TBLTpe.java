/*
 * Field that, once its value is read, stores that value in the parse context under the TYPE key,
 * so other elements can look up the table type; TBLtpeTpl creates it.
 */
package de.obvitix.lookup2.parsers.afp.rat.fields;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class TBLTpe extends RichField
{
	private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP RAT)");

	public static final String TYPE = "RAT_Table_Type";

	public TBLTpe(L2ParentElement parentElement, RichFieldTpl template)
	{
		super(parentElement, template);
	}

	@Override
	public boolean afterRead()
	{
		// When the base read says stop, nothing is stored and the stop is passed on.
		boolean proceed = super.afterRead();
		if (!proceed)
		{
			return proceed;
		}

		try
		{
			setContextVariable(TYPE, getValue());
		}
		catch (L2Exception e)
		{
			// A failed read is logged and the parent is marked, but proceed is still returned, so
			// parsing goes on.
			LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, e.getLocalizedMessage(), e);
			getParent().setMarker(Marker.ERROR);
		}

		return proceed;
	}
}
