/*
 * Holds one parsed presentation text group and adds two behaviors to the generic container. Its
 * label is extended with the long name of the BPT record found beneath it. After a successful
 * read, it logs an info message and sets an INFO marker when the group was matched by the
 * page-segment template variant.
 */
package de.obvitix.lookup2.parsers.afp.modca.containers;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.Messages;
import de.obvitix.lookup2.parsers.afp.modca.records.BPT;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerContext;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class PresentationTextContainer extends RichContainerContext {
	
	private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");

	/**
	 * CTor
	 * @param parent
	 * @param tpl
	 */
	public PresentationTextContainer(L2ParentElement parent, RichContainerTpl tpl) {
		super(parent, tpl);
	}
	
	@Override
	public String getLabel() {
		// If findDown finds no BPT, or its long name is null or empty, the base label stands
		// alone; otherwise a base label L and long name N give "L: N".
		BPT bpt = findDown(BPT.class);
		if( bpt != null && bpt.getLongName() != null && !bpt.getLongName().isEmpty()) {
			return super.getLabel() + ": " + bpt.getLongName();
		} else {
			return super.getLabel();
		}
	}

	@Override
	public boolean afterRead() {

		// The base read runs first, and on failure its result is returned at once, so there is no
		// log and no marker.
		boolean ok = super.afterRead();
		if(!ok) {
			return ok;
		}

		// Only containers built from PresentationTextContainerAFPPageSegTpl are flagged. The plain
		// template creates the same class but skips this branch.
		if(this.getTemplate() instanceof PresentationTextContainerAFPPageSegTpl) {
			MTrimmedWindow window = getContextVariable(MTrimmedWindow.class);
			LOGGER.info(window.hashCode(), this.getId(), this, Messages.getString("DEPRECATED_AFP_PAGE_SEGMENT_INFO"));
			this.setMarker(Marker.INFO);
		}
		return ok;
	}
	
	
}
