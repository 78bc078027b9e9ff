/*
 * Field object for DataLgth that prints "Place remaining bytes" when the two-byte unsigned value
 * holds 65535, its largest possible value, and otherwise keeps the inherited output. When reading
 * the value fails, it logs the error, flags the parent with an error marker and returns "{Error}"
 * instead of throwing.
 */
package de.obvitix.lookup2.parsers.afp.line.fields;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

/**
 * Data length
 * 
 */
public class DataLgth extends RichField {

	private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");

	
	/**
	 * Constructor.
	 * @param parent a parent element, must not be <b>null</b>
	 * @param template the template needed to instantiate this object
	 */
	public DataLgth(final L2ParentElement parent, final RichFieldTpl template) {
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
			// A value of 65534 or less falls through to the inherited formatting.
			if (getValue().asLong() == 65535) {
				return "Place remaining bytes";
			} else {
				return super.printValue();
			}
		} catch (L2Exception e) {
			// The logger gets the hash code of the MTrimmedWindow context variable together with
			// the field id and the exception; setting the marker on the parent makes the failure
			// visible on the enclosing element.
			LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, e.getLocalizedMessage(), e);
			getParent().setMarker(Marker.ERROR);
			return "{Error}";
		}
	}
	
}
