/*
 * Record that closes a page map. After reading, it checks that the object most recently opened in
 * the global context is a PageMap, optionally logs when its own name differs from that object's
 * token name, and then calls rewind on that object. If no PageMap is current, it logs an
 * unexpected-sequence error and marks itself ERROR. getNameFieldClass selects which field supplies
 * the name being compared.
 */
package de.obvitix.lookup2.parsers.afp.line.records;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.AFPParserFactory;
import de.obvitix.lookup2.parsers.afp.Messages;
import de.obvitix.lookup2.parsers.afp.SFNameCheckModes;
import de.obvitix.lookup2.parsers.afp.line.fields.BSF_PMNameTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.EndRecord;
import de.obvitix.lookup2.parsers.afp.objects.PageMap;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.L2ParserFactory;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class EPM extends EndRecord {

	private static final CdoLogger LOGGER = new CdoLogger(
			"Parser (AFP MO:DCA)");

	public EPM(L2ParentElement parent, RichRecordTpl tpl) {
		super(parent, tpl);

	}

	@Override
	protected Class<? extends RichFieldTpl> getNameFieldClass() {
		return BSF_PMNameTpl.class;
	}

	@Override
	public boolean afterRead() {
		boolean proceed = super.afterRead();

		// The value depends on records read earlier and may be null when nothing was opened; the
		// else branch then reports "{none}".
		L2DOMObject mostRecentObject = (L2DOMObject) getGlobalContextVariable("MOST_RECENT_OBJECT");

		if (mostRecentObject instanceof PageMap) {
			// With check mode NONE the name comparison is skipped entirely, but the page map is
			// still rewound.
			if (((AFPParserFactory) getContext().get(L2ParserFactory.class)).getSfNameCheckMode() != SFNameCheckModes.NONE) {
				// A null name or the wildcard "*" matches any page map, so no message is logged; a
				// real mismatch is logged only at info level.
				if ((getShortName() != null) && !getShortName().equals("*"))
					if (!((PageMap) mostRecentObject).getTokenName().equals(
							getShortName()))
						LOGGER.info(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this,
								Messages.getString("BEGIN_END_NAMES_DONT_MATCH"),
								new String[] { getShortName() != null ? getShortName()
										: "{}",
										((PageMap) mostRecentObject)
												.getTokenName() != null ? ((PageMap) mostRecentObject)
												.getTokenName() : "{}" });
			}
			((PageMap) mostRecentObject).rewind(this);
		} else {
			// Reached both when no object is current and when the current object is of another
			// type; in the latter case the message names that object's parent label.
			LOGGER.error(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this,
					Messages.getString("UNEXPECTED_STRUCTURED_FIELD_SEQUENCE"),
					new String[] { mostRecentObject == null ? "{none}"
							: mostRecentObject.getParent()
									.getLabel() });
			// Only the marker records the problem; reading continues.
			setMarker(Marker.ERROR);
		}

		// The superclass result is returned unchanged, so neither a name mismatch nor a missing
		// page map stops reading.
		return proceed;
	}

}
