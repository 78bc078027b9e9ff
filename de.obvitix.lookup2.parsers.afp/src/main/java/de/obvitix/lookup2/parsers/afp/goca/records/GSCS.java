/*
 * Record for the Set Character Set order. After reading, it finds the font mapping whose local
 * identifier equals the record's LCID value and stores that mapping's user encoding as the context
 * variable "User_Data_Encoding". afterRead first defers to the superclass and stops if that fails.
 * The mapping source is an IFontMappingsContainer from the context, falling back to an Overlay and
 * then a VariablePage. getLabel shows the LCID value beside the id.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.goca.fields.LCID;
import de.obvitix.lookup2.parsers.afp.objects.IFontMapping;
import de.obvitix.lookup2.parsers.afp.objects.IFontMappingsContainer;
import de.obvitix.lookup2.parsers.afp.objects.Overlay;
import de.obvitix.lookup2.parsers.afp.objects.VariablePage;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import java.nio.charset.Charset;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class GSCS extends RichRecord {
	private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");

	public GSCS(L2ParentElement parent, RichRecordTpl template) {
		super(parent, template);
	}

	@Override
	public boolean afterRead() {
		boolean result = super.afterRead();
		// When the base read reports failure, nothing is looked up and that result is passed back
		// unchanged.
		if (!result) {
			return result;
		}
		LCID lcid = findDown(LCID.class);
		// Without an LCID field, any existing "User_Data_Encoding" variable is left as it is.
		if (lcid != null) {
			try {
				IFontMappingsContainer fontMappingContainer = null;
				fontMappingContainer = getContext().getOfType(IFontMappingsContainer.class);
				// Each fallback is tried when the previous source is missing or has no mappings,
				// so a container without mappings does not end the search.
				if (fontMappingContainer == null || fontMappingContainer.getFontMappings() == null) {
					fontMappingContainer = (IFontMappingsContainer) getContext().getOfType(Overlay.class);
				}
				if (fontMappingContainer == null || fontMappingContainer.getFontMappings() == null) {
					fontMappingContainer = (IFontMappingsContainer) getContext().getOfType(VariablePage.class);
				}
				long localId = lcid.getValue().asLong();
				Charset charset = null;
				if (fontMappingContainer != null && fontMappingContainer.getFontMappings() != null) {
					for (IFontMapping<?> fontMapping : fontMappingContainer.getFontMappings()) {
						// The first matching mapping wins: with LCID 5 and mappings for ids 3, 5
						// and 5, the first mapping with id 5 supplies the charset.
						if (fontMapping.getLocalIdentifier() == localId && charset == null) {
							charset = fontMapping.getUserEncoding();
							break;
						}
					}
				}
				if (charset != null) {
					setContextVariable("User_Data_Encoding", charset);
				} else {
					// Removing the variable when no mapping matches, or the match has no encoding,
					// keeps an encoding set by an earlier record from staying in the context.
					removeContextVariable("User_Data_Encoding");
				}
			} catch (L2Exception e) {
				// A failure is logged and the record is marked as an error, but afterRead still
				// returns the base result, which is true here.
				LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this,
						e.getLocalizedMessage(), e);
				setMarker(Marker.ERROR);
			}
		}
		return result;
	}

	@Override
	public String getLabel() {
		LCID lcid = findDown(LCID.class);
		if (lcid != null) {
			try {
				// Gives, for example, "GSCS: " followed by the LCID value; if reading the value
				// throws, the base label below is used.
				return getId() + ": " + lcid.getValue().toString();
			} catch (L2Exception e) {
				// ignore
			}
		}
		return super.getLabel();
	}

}
