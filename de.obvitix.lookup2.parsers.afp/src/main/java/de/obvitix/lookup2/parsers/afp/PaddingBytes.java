/*
 * Record element for a run of padding bytes in a structured field. After the normal read it logs
 * an info message that names the parent element's label. The message is keyed by the hash of the
 * window found in the element's context.
 */
package de.obvitix.lookup2.parsers.afp;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

/**
 * Parser element that represents a bunch of padding bytes in the record portion.
 */
public class PaddingBytes extends RichRecord {
	
	private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");
	
	public PaddingBytes(L2ParentElement parentElement, RichRecordTpl template) {
		super(parentElement, template);
	}
	
	@Override
	public boolean afterRead() {
		// The superclass read runs first, so the message is logged only after the record is
		// filled, and its result is returned unchanged.
		boolean result = super.afterRead();
		LOGGER.info(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, Messages.getString("STRUCTURED_FIELD_CONTAINS_PADDING_BYTES"), getParent().getLabel());
		return result;
	}
}
