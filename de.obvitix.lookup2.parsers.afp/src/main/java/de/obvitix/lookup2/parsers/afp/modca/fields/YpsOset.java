/*
 * Prints a page segment Y-axis offset as a localized integer, or as {Retired} when all bits are
 * set. If reading the value fails, it logs the failure, marks the parent element with an error and
 * returns {Error} instead of propagating the exception.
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

/**
 * Page segment Y-axis offset.
 */
public class YpsOset extends RichField {
	/**
	 * One logger is shared by all instances.
	 */
	private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");

	/**
	 * Default constructor.
	 * 
	 * @param parent
	 *            - the parent element for this type of field.
	 * @param template
	 *            - the reference to the fields template.
	 */
	public YpsOset(final L2ParentElement parent, final RichFieldTpl template) {
		super(parent, template);
	}

	@Override
	public String printValue() {
		try {
			// FF FF FF reads as 16777215 unsigned or as -1 under the template's signed type, and
			// both produce {Retired}. Every other value uses the default-locale integer format,
			// for example 2400 printing as 2,400 in an English locale.
			return getValue().asLong() == 16777215L || getValue().asLong() == -1L ? "{Retired}" : NumberFormat.getIntegerInstance().format(getValue().asLong());
		} catch (final L2Exception ex) {
			// The hash code of the window from the context is passed to the logger along with the
			// field id, this field and the message.
			LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, ex.getLocalizedMessage(), ex);
			getParent().setMarker(Marker.ERROR);
			return "{Error}";
		}
	}
}
