/*
 * Field for one Unicode scalar value that shows its position among its siblings in its title and
 * prints its value in hex. A read failure while printing is logged and turned into an error marker
 * on the parent, so callers get text back instead of an exception.
 */
package de.obvitix.lookup2.parsers.afp.foca.fields;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class USV extends RichField {

	private static final CdoLogger LOGGER = new CdoLogger(
			"Parser (AFP MO:DCA)");

	public USV(L2ParentElement parentElement, RichFieldTpl template) {
		super(parentElement, template);
	}

	/**
	 * If this field is not among the parent's children, indexOf gives -1 and the suffix reads (0);
	 * the list is searched again on each call.
	 */
	@Override
	public String getTitle() {
		// title is followed by the 1-based position among the parent's children
		return super.getTitle() + " (" + (getParent().getChildren().indexOf(this) + 1) + ")";
	}

	@Override
	public String printValue() {
		String printedValue;
		try {
			// Hex output with width 4, prefix 0x and no suffix.
			printedValue = ValueHelper.longToHexString(getValue().asLong(), 4, null, "0x", null);
		} catch (L2Exception e) {
			// The log entry is keyed by the hash of the MTrimmedWindow taken from the context, so
			// that variable must be present when printing fails.
			LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(),
					this, e.getLocalizedMessage(), e);
			getParent().setMarker(Marker.ERROR);
			printedValue = "{Error}";
		}
		return printedValue;
	}

}
