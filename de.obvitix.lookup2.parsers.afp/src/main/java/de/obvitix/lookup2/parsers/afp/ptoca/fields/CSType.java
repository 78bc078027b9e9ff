/*
 * Field object that renders its numeric value in hex between x' and ' delimiters instead of the
 * base text.
 */
package de.obvitix.lookup2.parsers.afp.ptoca.fields;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class CSType extends RichField {

	public CSType(L2ParentElement parentElement, RichFieldTpl template) {
		super(parentElement, template);
	}
	
	@Override
	public String printValue() {
		// If reading or converting the value throws L2Exception, the error is logged with the
		// window context's hash code and the field id, the parent element is marked ERROR, and the
		// literal {Error} is returned in place of a value.
		try {
			return ValueHelper.longToHexString(getValue().asLong(), 1, null, "x'", "'");
		} catch (L2Exception e) {
			LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), this.getId(), this, e.getLocalizedMessage(), e);
			getParent().setMarker(Marker.ERROR);
			return "{Error}";
		}
	}

	private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");
	
}
