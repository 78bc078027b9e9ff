/*
 * Field that, after its value is read, stores that value as a global context variable under COUNT
 * so other parsing code can look it up. The base afterRead runs first, and the value is published
 * only if that call returns true. An L2Exception is logged and marks the parent as ERROR, yet the
 * method still returns the base result.
 */
package de.obvitix.lookup2.parsers.afp.cmr.fields;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class NumberOfNamedColorants extends RichField {
	public static final String COUNT = "NumberOfNamedColorants";
	private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP CMR)");

	public NumberOfNamedColorants(L2ParentElement parent, RichFieldTpl template) {
		super(parent, template);
	}
	
	@Override
	public boolean afterRead() {
		final boolean proceed = super.afterRead();
		
		// A false result from the base read stops here, so no count is published for a field that
		// was not accepted.
		if (!proceed)
			return proceed;
		
		try {
			this.setGlobalContextVariable(COUNT, this.getValue());
		} catch (L2Exception e) {
			// Logs at fatal level with the hash of the window found in the context, then flags the
			// parent element rather than this field.
			LOGGER.fatal(this.getContextVariable(MTrimmedWindow.class).hashCode(), this.getId(), this, e.getLocalizedMessage(), e);
			this.getParent().setMarker(Marker.ERROR);
		}
		
		return proceed;
	}

}
