package de.obvitix.lookup2.parsers.afp.line.fields;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

/**
 * Generic Integer Field with default value of FF
 *
 */
public class GenericIntegerDefaultFFField extends RichField {

	private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");

		
	/**
	 * Constructor.
	 * @param parent a parent element, must not be <b>null</b>
	 * @param template the template needed to instantiate this object
	 */
	public GenericIntegerDefaultFFField(final L2ParentElement parent, final RichFieldTpl template) {
		super(parent, template);
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see de.obvitix.lookup2.parsers.impl.rich.RichField#printValue()
	 */
	@Override
	public String printValue() {
		try {
			// The all-ones value is derived from the chunk size. For 1 byte it is 256^1 - 1 = 255,
			// and for 2 bytes it is 65535. The comparison is made in double precision.
			if (getValue().asLong() == Math.pow(256, (double)getChunk().getExtent()) - 1) {
				return "Default";
			} else {
				return super.printValue();
			}
		} catch (L2Exception e) {
			// When the value cannot be read, the error is logged and the parent is marked, so the
			// failure is visible as well as returned as {Error}.
			LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, e.getLocalizedMessage(), e);
			getParent().setMarker(Marker.ERROR);
			return "{Error}";
		}
	}

}
