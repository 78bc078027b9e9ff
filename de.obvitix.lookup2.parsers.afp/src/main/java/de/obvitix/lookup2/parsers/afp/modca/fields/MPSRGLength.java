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
public class MPSRGLength extends RichField {

	private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");

	/** value for context variable, containing length for repeating group. */
	public static final String LENGTH_VARIABLE = "MPSRGLengthValue";

	/**
	 * @param parent
	 *            parent element in structure tree
	 * @param template
	 *            template which this element is based on
	 */
	public MPSRGLength(final L2ParentElement parent, final RichFieldTpl template) {
		super(parent, template);
	}

	@Override
	public boolean afterRead() {
		// Context publication happens only after a successful base read.
		final boolean proceed = super.afterRead();
		if (!proceed) {
			return proceed;
		}

		try {
			// Uses its own key, MPSRGLengthValue, so it cannot overwrite other groups' lengths.
			setContextVariable(LENGTH_VARIABLE, this.getValue());
		} catch (final L2Exception e) {
			// Relies on the window being in the context, otherwise the handler itself fails.
			MTrimmedWindow window = getContextVariable(MTrimmedWindow.class);
			LOGGER.fatal(window.hashCode(), getId(), this, e.getLocalizedMessage(), e);
			getParent().setMarker(Marker.ERROR);
			// fall back to a default length so parsing can continue
			setContextVariable(LENGTH_VARIABLE, ValueFactory.createValue(Integer.valueOf(12)));
		}
		// After a failure, this still returns true, so parsing continues with length 12 and an
		// error marker on the parent.
		return proceed;
	}

}
