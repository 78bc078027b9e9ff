/*
 * Field that, once read, publishes its value as the MocaFormatVariable context variable; MOContent
 * and the MOContentTpl check both read it from there.
 */
package de.obvitix.lookup2.parsers.afp.moca.fields;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class MOFormat extends RichField {

	public static final String VARIABLE = "MocaFormatVariable";

	private static final CdoLogger LOGGER  = new CdoLogger("Parser (AFP MOCA)");

	public MOFormat(L2ParentElement parentElement, RichFieldTpl template) {
		super(parentElement, template);
	}

	@Override
	public boolean afterRead() {

		boolean proceed = super.afterRead();

		// If the base step declines, the variable is left unset and that refusal is returned.
		if (!proceed)
			return proceed;

		try {
			setContextVariable(VARIABLE, getValue());
		}
		catch (L2Exception e) {
			LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, e.getLocalizedMessage(), e);
			// A failure is logged and flags the parent as an error; proceed stays true, so reading
			// goes on.
			getParent().setMarker(Marker.ERROR);
		}

		return proceed;
	}
}
