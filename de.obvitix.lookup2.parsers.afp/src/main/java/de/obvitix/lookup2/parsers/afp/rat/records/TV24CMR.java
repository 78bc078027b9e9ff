/*
 * Builds the label and search string of a mapped CMR name record from its id and the
 * MappedCMRNameTpl child found by findDownTpl. Without that child both methods return the
 * inherited text. When reading the child's value throws, they log it, mark the record ERROR and
 * fall back the same way.
 */
package de.obvitix.lookup2.parsers.afp.rat.records;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.rat.fields.MappedCMRNameTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordContext;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class TV24CMR extends RichRecordContext {

	private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP RAT)"); 
	
	public TV24CMR(final L2ParentElement pParent, RichRecordTpl pTemplate) {
		super(pParent, pTemplate);
	}
	
	@Override
	public String getLabel() {
		final RichField element = (RichField) findDownTpl(MappedCMRNameTpl.class);
		if (element != null) {
			try {
				String name = element.getValue().toString().trim();
				int length = Math.min(32, name.length());
				// Names under 32 characters stay whole; longer ones keep their first 32, trimmed,
				// plus "...". A name of exactly 32 characters also gets "..." because the test is
				// strictly less than 32.
				name = (length < 32 ? name : name .substring(0, 32).trim() + "...");
				return getId() + ": " + name;
			} catch (L2Exception e) {
				// The fatal call passes the hash code of the MTrimmedWindow context variable, the
				// record id, the record itself and the exception.
				LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, e.getLocalizedMessage(), e);
				setMarker(Marker.ERROR);
			}
		}
		
		return super.getLabel();
	}
	
	@Override
	public String searchableString() {
		final RichField element = (RichField) findDownTpl(MappedCMRNameTpl.class);
		if (element != null) {
			try {
				// The full name, without the 32-character cut, so a search can match all of it.
				return getId() + ": " + element.getValue().toString().trim();
			} catch (L2Exception e) {
				LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, e.getLocalizedMessage(), e);
				setMarker(Marker.ERROR);
			}
		}
		
		return super.searchableString();
	}
	
}
