/*
 * Builds the tree label for an MCC repeating group from its start number, stop number and MMCid
 * fields. If a field value cannot be read, it falls back to the base label.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.modca.fields.MMCidTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.StartnumTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.StopnumTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordContext;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class MCCRG extends RichRecordContext {

	private final static CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");

	public MCCRG(final L2ParentElement pParent, final RichRecordTpl pTemplate) {
		super(pParent, pTemplate);
	}

	@Override
	public String getLabel() {
		try {
			final RichField startnum = (RichField) findDownTpl(StartnumTpl.class);
			final RichField stopnum = (RichField) findDownTpl(StopnumTpl.class);

			final RichField mmcid = (RichField) findDownTpl(MMCidTpl.class);

			// Each value is trimmed, so start 1, stop 5 and MMCid 2 give "(1/5) -> MMC: 2".
			return "(" + startnum.getValue().toString().trim() + "/" + stopnum.getValue().toString().trim() + ") -> MMC: " + mmcid.getValue().toString().trim();
		} catch (final L2Exception pExc) {
			// A read failure is logged as fatal with the window's hash code and this element's ID.
			// The element is then marked ERROR before the fallback label is returned.
			LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, pExc.getLocalizedMessage(), pExc);
			setMarker(Marker.ERROR);
		}
		return super.getLabel();
	}

}
