/*
 * Record for a Begin Area order that checks where it sits among its siblings after reading. When
 * the base afterRead succeeds and the parent already holds more than one child, it logs an error
 * and marks itself, but it still returns true.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.Messages;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class GBAR extends RichRecord {
	
	private final static CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");

	public GBAR(L2ParentElement parent, RichRecordTpl tpl) {
		super(parent, tpl);
	}
	
	@Override
	public boolean afterRead() {
		boolean result = super.afterRead();
		if (!result)
			return result;
		
		// With GBAR as the parent's only child the size is 1 and nothing is reported; any sibling
		// raises it to 2 or more.
		if (getParent().getChildren().size() > 1) {
			// The log entry uses the hash code of the MTrimmedWindow context variable together
			// with this record's id and the GBAR_WITHOUT_PREVIOUS_GEAR message.
			LOGGER.error(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, Messages.getString("GBAR_WITHOUT_PREVIOUS_GEAR"));
			setMarker(Marker.ERROR);
		}
			
		return result;
	}
	
}
