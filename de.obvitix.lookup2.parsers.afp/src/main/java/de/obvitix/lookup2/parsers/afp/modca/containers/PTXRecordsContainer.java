/*
 * Wraps the structured fields of a presentation text object and checks, before they are read, that
 * the environment group governing that text holds a PTD record. beforeRead first lets the base
 * class decide whether reading proceeds. It then searches for the environment group: under the
 * enclosing PresentationTextContainer first, then under the enclosing overlay, or under the
 * enclosing page if there is no overlay. A missing PTD produces a logged warning and a WARNING
 * marker on the group's begin record, but the returned value is always the base class's result, so
 * reading is never stopped here.
 */
package de.obvitix.lookup2.parsers.afp.modca.containers;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.Messages;
import de.obvitix.lookup2.parsers.afp.modca.records.BAG;
import de.obvitix.lookup2.parsers.afp.modca.records.BOG;
import de.obvitix.lookup2.parsers.afp.modca.records.BeginRecord;
import de.obvitix.lookup2.parsers.afp.modca.records.PTD1Tpl;
import de.obvitix.lookup2.parsers.afp.modca.records.PTD2Tpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class PTXRecordsContainer extends RichContainer {
	private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");
	
	public PTXRecordsContainer(L2ParentElement parentElement, RichContainerTpl template) {
		super(parentElement, template);
	}
	
	@Override
	public boolean beforeRead() {
		boolean proceed = super.beforeRead();
		
		// An object environment group inside the presentation text object takes precedence; the
		// overlay or page environment groups are only consulted when it is absent.
		PresentationTextContainer ptxContainer = findUp(PresentationTextContainer.class);
		RichContainer egContainer = (RichContainer)ptxContainer.findDown(ObjectEnvironmentGroupContainer.class);
		if (egContainer == null) {
			OverlayContainer ovlContainer = findUp(OverlayContainer.class);
			if (ovlContainer != null) {
				egContainer = (RichContainer)ovlContainer.findDown(ActiveEnvironmentGroupContainer.class);
			}
			else {
				PageContainer pageContainer = findUp(PageContainer.class);
				if (pageContainer != null)
					egContainer = (RichContainer)pageContainer.findDown(ActiveEnvironmentGroupContainer.class);
			}
		}
		// With no environment group found at all, nothing is checked and no warning is raised.
		if (egContainer != null) {
			// Either PTD2 or PTD1 is enough; PTD2 is looked up first, and the first one found ends
			// the check.
			RichRecord ptd2 = (RichRecord)egContainer.findDownTpl(PTD2Tpl.class);
			if (ptd2 != null)
				return proceed;
	
			RichRecord ptd1 = (RichRecord)egContainer.findDownTpl(PTD1Tpl.class);
			if (ptd1 != null)
				return proceed;
			
			//missing PTD in OEG: log warning
			BeginRecord beginRecord = (BeginRecord)egContainer.findDown(BOG.class);
			if (beginRecord == null)
				beginRecord = (BeginRecord) egContainer.findDown(BAG.class);
	
			// The warning is keyed by the hash code of the window taken from the element's
			// context.
			MTrimmedWindow window = getContext().get(MTrimmedWindow.class);
			// The warning is attached to the BOG record if present, otherwise to the BAG record,
			// so it points at the group's start.
			LOGGER.warn(window.hashCode(), beginRecord.getId(), beginRecord, Messages.getString("MISSING_PTD_IN_AOEG"));
			beginRecord.setMarker(Marker.WARNING);
		}
		
		return proceed;
	}
}
