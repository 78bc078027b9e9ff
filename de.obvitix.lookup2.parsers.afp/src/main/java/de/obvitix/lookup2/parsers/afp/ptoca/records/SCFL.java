package de.obvitix.lookup2.parsers.afp.ptoca.records;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.objects.IFontMapping;
import de.obvitix.lookup2.parsers.afp.objects.IFontMappingsContainer;
import de.obvitix.lookup2.parsers.afp.objects.Overlay;
import de.obvitix.lookup2.parsers.afp.objects.VariablePage;
import de.obvitix.lookup2.parsers.afp.ptoca.fields.LIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import java.nio.charset.Charset;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

/**
 * SCFL (Chained & Unchained)
 *
 */
public class SCFL extends CSRecord
{
	/**
	 * Shared by all SCFL records; same category as the other AFP record loggers.
	 */
	private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");

	// ********************************************************************************************
	//
	// Constructors
	//
	// ********************************************************************************************

	public SCFL(final L2ParentElement parent, final RichRecordTpl template)
	{
		super(parent, template);
	}

	// ********************************************************************************************
	//
	// Overridden Methods
	//
	// ********************************************************************************************

	@Override
	public boolean afterRead()
	{
		// The fields must be read by the superclass first; the LID lookup below needs them, so a
		// failed read returns at once. The false it returns for an unchained SCFL only ends the
		// chain, so an unchained SCFL still sets the encoding.
		final boolean success = super.afterRead();
		if (!success && !(getTemplate() instanceof IUnchainedCS)) return success;

		// Without an LID field the context encoding is left unchanged.
		final RichField lid = findDownTpl(LIDTpl.class);
		if (lid != null) {
			try {
				// Font mappings are searched in this order: the nearest mapping container, then an
				// Overlay, then a VariablePage, skipping any level whose mapping list is null.
				IFontMappingsContainer fontmappingsContainer = getContext().getOfType(IFontMappingsContainer.class);
				if (fontmappingsContainer == null || fontmappingsContainer.getFontMappings() == null) {
					fontmappingsContainer = getContext().getOfType(Overlay.class);
				}

				if (fontmappingsContainer == null || fontmappingsContainer.getFontMappings() == null) {
					fontmappingsContainer = getContext().getOfType(VariablePage.class);
				}

				// Mappings are compared with this LID as a long; for example an LID of 5 selects
				// the first mapping whose local identifier is 5.
				final long lidValue = lid.getValue().asLong();
				Charset userEncoding = null;
				if (fontmappingsContainer != null && fontmappingsContainer.getFontMappings() != null) {
					// Only the first matching mapping counts; later duplicates of the same LID are
					// ignored.
					for (final IFontMapping<?> fontmapping : fontmappingsContainer.getFontMappings()) {
						// Note: Registration only at first match
						if (fontmapping.getLocalIdentifier() == lidValue && userEncoding == null) {
							userEncoding = fontmapping.getUserEncoding();
							break;
						}
					}
				}

				// Records that follow read the encoding from this context variable, so it must
				// always be set or cleared.
				if (userEncoding != null) {
					setContextVariable("User_Data_Encoding", userEncoding);
				} else {
					// Clearing it when no mapping matches keeps an encoding from an earlier SCFL
					// from being applied to text under a different LID.
					removeContextVariable("User_Data_Encoding");
				}

			} catch (final L2Exception e) {

				// On a read error the record is marked, but success is still returned so parsing
				// continues.
				LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, e.getLocalizedMessage(), e);
				setMarker(Marker.ERROR);
			}
		}

		// False when the superclass read failed or the SCFL is unchained; errors in the encoding
		// lookup do not change it.
		return success;
	}

	@Override
	public String getLabel()
	{
		// The label shows the LID when one is present, for example "SCFL: 5"; on failure the
		// default label is used.
		final RichField lid = findDownTpl(LIDTpl.class);
		if (lid != null) {
			try {
				return getId() + ": " + lid.getValue().toString();
			} catch (final L2Exception e) {
				// Ignore
			}
		}

		return super.getLabel();
	}
}
