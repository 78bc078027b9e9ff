/*
 * Field that, after its value is read, saves it as the context variable "CMRTagDataValueOffset"
 * through setContextVariable, not the global variant the count fields use. This happens only when
 * the base afterRead returns true. If saving fails, the error is logged and the parent is marked
 * ERROR, but the method still returns the base result.
 */
package de.obvitix.lookup2.parsers.afp.cmr.fields;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class Offset extends RichField {
	private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP CMR)");
	
	public Offset(L2ParentElement parent, RichFieldTpl template) {
		super(parent, template);
	}

	@Override
	public boolean afterRead() {
		final boolean proceed = super.afterRead();
		
		if (!proceed)
			return proceed;
		
		try {
			// The key is a string literal here, unlike the COUNT constants of the count fields.
			this.setContextVariable("CMRTagDataValueOffset", this.getValue());
		} catch (L2Exception e) {
			LOGGER.fatal(this.getContextVariable(MTrimmedWindow.class).hashCode(), this.getId(), this, e.getLocalizedMessage(), e);
			this.getParent().setMarker(Marker.ERROR);
		}
		
		return proceed;
	}

}
