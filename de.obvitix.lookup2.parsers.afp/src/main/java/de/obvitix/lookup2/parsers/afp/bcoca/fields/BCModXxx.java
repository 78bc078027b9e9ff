/*
 * Field object for a one-byte modifier that is always presented as unknown. Creating it flags the
 * enclosing element as an error, and printing shows the byte in hex after the text Unknown
 * modifier.
 */
package de.obvitix.lookup2.parsers.afp.bcoca.fields;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class BCModXxx extends RichField {

	private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");

	public BCModXxx(L2ParentElement parent, RichFieldTpl template) {
		super(parent, template);
		// The parent is marked here in the constructor, so every instance flags it whatever its
		// value turns out to be.
		getParent().setMarker(Marker.ERROR);
	}

	@Override
	public String printValue() {
		try {
			return "Unknown modifier: " + ValueHelper.longToHexString(getValue().asLong(), 1, null, "x'", "'");
		} catch (L2Exception e) {
			LOGGER.warn(getContextVariable(MTrimmedWindow.class).hashCode(), this.getClass().getSimpleName(), this, e.getLocalizedMessage(), e);
			return "{Error}";
		}
	}

}
