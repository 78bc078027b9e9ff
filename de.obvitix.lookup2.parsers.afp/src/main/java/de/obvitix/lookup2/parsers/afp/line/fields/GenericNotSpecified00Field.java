package de.obvitix.lookup2.parsers.afp.line.fields;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

/**
 * Generic BStruct-field with 'not specified'-Value 0x00.
 * Includes Espac.
 *
 */
public class GenericNotSpecified00Field extends RichField {

	private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");

	
	/**
	 * Constructor.
	 * @param aParent a parent element, must not be <b>null</b>
	 * @param aTemplate the template needed to instantiate this object
	 */
	public GenericNotSpecified00Field(final L2ParentElement aParent, final RichFieldTpl aTemplate) {
		super(aParent, aTemplate);
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see de.obvitix.lookup2.parsers.impl.rich.RichField#printValue()
	 */
	@Override
	public String printValue() {
		try {
			// Zero, all bytes x'00', means not specified. It is checked before the normal
			// formatting runs.
			if (getValue().asLong() == 0) {
				return "Not specified";
			} else {
				return super.printValue();
			}
		} catch (L2Exception e) {
			// When the value cannot be read, the error is logged and the parent is marked with
			// ERROR, so the failure shows up in the tree.
			LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, e.getLocalizedMessage(), e);
			getParent().setMarker(Marker.ERROR);
			return "{Error}";
		}
	}

}
