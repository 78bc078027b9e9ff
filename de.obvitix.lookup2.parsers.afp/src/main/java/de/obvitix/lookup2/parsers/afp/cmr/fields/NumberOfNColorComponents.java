/*
 * Field that, after its value is read, publishes that value as a global context variable named
 * COUNT so other parsing code can look it up. The parent's afterRead runs first, and publishing
 * happens only when it allows parsing to go on. A failure to publish is logged and marks the
 * parent as ERROR, but the original proceed result is still returned.
 */
package de.obvitix.lookup2.parsers.afp.cmr.fields;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class NumberOfNColorComponents extends RichField {
	public static final String COUNT = "NumberOfNColorComponents";
	private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP CMR)");

	public NumberOfNColorComponents(L2ParentElement parent, RichFieldTpl template) {
		super(parent, template);
	}
	
	@Override
	public boolean afterRead() {
		final boolean proceed = super.afterRead();
		
		// When the base read says to stop, nothing is published and that result is passed on.
		if (!proceed)
			return proceed;
		
		try {
			this.setGlobalContextVariable(COUNT, this.getValue());
		} catch (L2Exception e) {
			// The log entry is keyed by the hash of the MTrimmedWindow taken from the context, and
			// the error marker goes on the parent element, not on this field.
			LOGGER.fatal(this.getContextVariable(MTrimmedWindow.class).hashCode(), this.getId(), this, e.getLocalizedMessage(), e);
			this.getParent().setMarker(Marker.ERROR);
		}
		
		return proceed;
	}
	
}
