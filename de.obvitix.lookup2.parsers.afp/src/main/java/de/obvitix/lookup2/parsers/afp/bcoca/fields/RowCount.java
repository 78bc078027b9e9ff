/*
 * Field whose displayed text is Minimum when the stored value is 0xFF and the inherited text
 * otherwise; RowCountTpl creates it.
 */
package de.obvitix.lookup2.parsers.afp.bcoca.fields;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class RowCount extends RichField {

	private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");

	public RowCount(L2ParentElement parent, RichFieldTpl template) {
		super(parent, template);
	}

	@Override
	public String printValue() {
		try {
			// 0xFF is 255, so a one-byte value of 255 prints Minimum while 254 prints normally.
			return this.getValue().asLong() == 0xFF ? "Minimum" : super.printValue();
		} catch (L2Exception e) {
			// On a read failure, the error is logged, the parent is marked ERROR and {Error} is
			// returned, so the caller still gets a string.
			LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), this.getId(), this, e.getLocalizedMessage(), e);
			this.getParent().setMarker(Marker.ERROR);
			return "{Error}";
		}
	}

}
