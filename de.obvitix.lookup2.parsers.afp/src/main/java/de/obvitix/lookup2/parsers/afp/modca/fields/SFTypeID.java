/*
 * A RichField subclass that prints its value as hex using width 3 and a space separator, instead
 * of the 1 and null passed by the one-byte templates. If reading the value throws L2Exception, it
 * logs the error and marks the parent element with Marker.ERROR. It then returns the text
 * "{Error}" instead of throwing.
 */
package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class SFTypeID extends RichField {
	private final static CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");
	
	public SFTypeID(L2ParentElement parent, RichFieldTpl template) {
		super(parent, template);
	}

	@Override
	public String printValue() {
		try {
			return ValueHelper.longToHexString(getValue().asLong(), 3, " ", "x'", "'");
		}
		catch (L2Exception e) {
			// If no MTrimmedWindow is present in the context, window.hashCode() throws, so the
			// error marker is never set.
			MTrimmedWindow window = getContextVariable(MTrimmedWindow.class);
			LOGGER.fatal(window.hashCode(), getId(), this, e.getLocalizedMessage(), e);
			// The marker goes on the parent element, not on this field.
			getParent().setMarker(Marker.ERROR);
			return "{Error}";
		}
	}
}
