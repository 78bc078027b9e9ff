package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

/**
 * Length of the repeating group.
 */
public class MMORGLength extends RichField {

	/**
	 * All RG length fields share this category name, so their log messages group together.
	 */
	private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");

	/** value for context variable, containing length for repeating group. */
	public static final String LENGTH_VARIABLE = "MMORGLengthValue";

	/**
	 * @param parent
	 *            parent element in structure tree
	 * @param template
	 *            template which this element is based on
	 */
	public MMORGLength(final L2ParentElement parent, final RichFieldTpl template) {
		super(parent, template);
	}

	/**
	 * Publishes this field's value so that the following repeating-group parsing can size itself.
	 */
	@Override
	public boolean afterRead() {
		final boolean proceed = super.afterRead();
		// On a failed read, the variable is left unset, and anything reading it must cope with
		// that.
		if (!proceed) {
			return proceed;
		}

		try {
			// Readers look this up under LENGTH_VARIABLE, so renaming the constant breaks them.
			setContextVariable(LENGTH_VARIABLE, this.getValue());
		} catch (final L2Exception e) {
			// Assumes a window is in the context. Without one, the handler itself would throw.
			MTrimmedWindow window = getContextVariable(MTrimmedWindow.class);
			LOGGER.fatal(window.hashCode(), getId(), this, e.getLocalizedMessage(), e);
			getParent().setMarker(Marker.ERROR);
			// fall back to a default length so parsing can continue
			setContextVariable(LENGTH_VARIABLE, ValueFactory.createValue(Integer.valueOf(12)));
		}
		// After the fallback, this still returns true, so parsing goes on with length 12 and the
		// parent marked as an error.
		return proceed;
	}

}
