/*
 * Rich field shared by the CIELAB luminance and chrominance templates that prints its numeric
 * value as a locale-formatted decimal instead of the base rendering.
 */
package de.obvitix.lookup2.parsers.afp;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import java.text.NumberFormat;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class ColorValueCIELab extends RichField {
	
	private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");

	public ColorValueCIELab(L2ParentElement parentElement, RichFieldTpl template) {
		super(parentElement, template);
	}
	
	/* (non-Javadoc)
	 * @see de.obvitix.lookup2.parsers.impl.rich.RichField#printValue()
	 */
	@Override
	public String printValue() {
		try {
			NumberFormat nf = NumberFormat.getNumberInstance();
			// At least one fraction digit is forced, so a whole value of 12 prints as 12.0 in an
			// English locale and 12,0 in a German one.
			nf.setMinimumFractionDigits(1);
			return nf.format(this.getValue().asDouble());
		} catch (L2Exception e) {
			// When the value cannot be read, the error is logged with the window context's hash
			// code and the field id, the parent element is marked with an error, and null is
			// returned instead of text.
			LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this,e.getLocalizedMessage(),e);
			this.getParent().setMarker(Marker.ERROR);
			return null;
		}
	}

}
