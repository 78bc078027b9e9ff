/*
 * Prints the X-axis page segment origin. The sentinel value prints as {Retired} and any other
 * value as a locale-formatted integer; if the value can't be read, the error is logged, the parent
 * element is marked ERROR and {Error} is returned.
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

public class XpsOset extends RichField {
	private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");

	public XpsOset(L2ParentElement parentElement, RichFieldTpl template) {
		super(parentElement, template);
	}

	@Override
	public String printValue() {
		try {
			// Tests both forms of the sentinel, because bytes FF FF FF give 0xffffff (16777215)
			// unsigned and -1 signed. Any other value, such as -720, is formatted by the default
			// locale's integer format.
			return getValue().asLong() == 0xffffffL || getValue().asLong() == -1L
					? "{Retired}"
					: NumberFormat.getIntegerInstance().format(getValue().asLong());
		} catch (L2Exception e) {
			// Logs the failure under the hash of the context window, then flags the parent so the
			// error is visible on the enclosing element.
			LOGGER.fatal(
					getContextVariable(MTrimmedWindow.class).hashCode(),
					getId(), this, e.getLocalizedMessage(), e);
			getParent().setMarker(Marker.ERROR);
			return "{Error}";
		}
	}
}
