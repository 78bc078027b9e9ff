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
public class MPGRGLength extends RichField {

	private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");

	/** value for context variable, containing length for repeating group. */
	public static final String LENGTH_VARIABLE = "MPGRGLengthValue";

	/**
	 * @param parent
	 *            parent element in structure tree
	 * @param template
	 *            template which this element is based on
	 */
	public MPGRGLength(final L2ParentElement parent, final RichFieldTpl template) {
		super(parent, template);
	}

	@Override
	public boolean afterRead() {
		// A false result from super ends processing before the context variable is set.
		final boolean proceed = super.afterRead();
		if (!proceed) {
			return proceed;
		}

		try {
			// Published as MPGRGLengthValue, separate from the MMO and MPS variables, so nested
			// groups do not clash.
			setContextVariable(LENGTH_VARIABLE, this.getValue());
		} catch (final L2Exception e) {
			// A missing window would cause a NullPointerException here and hide the original
			// error.
			MTrimmedWindow window = getContextVariable(MTrimmedWindow.class);
			LOGGER.fatal(window.hashCode(), getId(), this, e.getLocalizedMessage(), e);
			getParent().setMarker(Marker.ERROR);
			// fall back to a default length so parsing can continue
			setContextVariable(LENGTH_VARIABLE, ValueFactory.createValue(Integer.valueOf(12)));
		}
		// The fallback keeps parsing going with 12 even though the stored length was unreadable.
		return proceed;
	}

}
