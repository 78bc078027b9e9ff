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
 * Y-axis object content origin.
 */
public class YocaOset extends RichField {
	/**
	 * One logger for all instances of this field.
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
	public YocaOset(final L2ParentElement parent, final RichFieldTpl template) {
		super(parent, template);
	}

	@Override
	public String printValue() {
		try {
			// Formats with the default locale's integer grouping, so the separator depends on the
			// running platform.
			return NumberFormat.getIntegerInstance().format(getValue().asLong());
		} catch (final L2Exception ex) {
			// A failed read is logged against the window's hash code and the parent is marked
			// ERROR, so the tree still shows a placeholder.
			LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, ex.getLocalizedMessage(), ex);
			getParent().setMarker(Marker.ERROR);
			return "{Error}";
		}
	}
}
