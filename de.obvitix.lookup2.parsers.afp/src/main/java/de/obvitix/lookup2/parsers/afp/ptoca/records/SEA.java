/*
 * Record for a Set Encrypted Alternate control sequence that builds its label and search text from
 * the ALTTEXT field. When that field is missing or unreadable it uses the inherited result, and on
 * a read failure it also logs the error and sets the ERROR marker.
 */
package de.obvitix.lookup2.parsers.afp.ptoca.records;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.ALTTEXTTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class SEA extends CSRecord {

	private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");

	public SEA(final L2ParentElement parent, final RichRecordTpl tpl) {
		super(parent, tpl);
	}

	@Override
	public String getLabel() {
		final RichField altTxtFld = (RichField)findDownTpl(ALTTEXTTpl.class);
		if (altTxtFld != null) {
			try {
				final String altText = altTxtFld.getValue().toString().trim();
				// A 10-character text is shown whole, while a 40-character one becomes its first
				// 32 characters, trimmed again, plus "...".
				final int maxLength = Math.min(32, altText.length());
				return getId() + ": " + (maxLength < 32 ? altText : altText.substring(0, 32).trim() + "...");
			} catch (final L2Exception e) {
				LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, e.getLocalizedMessage(), e);
				setMarker(Marker.ERROR);
			}
		}
		return super.getLabel();
	}

	@Override
	public String searchableString() {
		final RichField altTxtFld = (RichField)findDownTpl(ALTTEXTTpl.class);
		if (altTxtFld != null) {
			try {
				// The search string keeps the full trimmed text, not the 32-character cut used for
				// labels.
				return getId() + ": " + altTxtFld.getValue().toString().trim();
			} catch (final L2Exception e) {
				LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, e.getLocalizedMessage(), e);
				setMarker(Marker.ERROR);
			}
		}
		return super.searchableString();
	}

}
