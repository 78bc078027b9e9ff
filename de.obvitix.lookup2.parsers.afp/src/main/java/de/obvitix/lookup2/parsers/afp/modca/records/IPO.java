/*
 * Links each parsed Include Page Overlay record to an overlay object in the document model and
 * labels the record by its overlay name. afterRead runs the base read first. It then acts only
 * when the object in the global context variable MOST_RECENT_OBJECT is a VariablePage: it resolves
 * the overlay by its trimmed name, registers a placeholder resource when none is known, and
 * attaches a page-level overlay pointer. Errors during linking are logged and flag the record, but
 * parsing goes on.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.ResourceObjectTypes;
import de.obvitix.lookup2.parsers.afp.modca.fields.OvlyNameTpl;
import de.obvitix.lookup2.parsers.afp.objects.ModcaDOM;
import de.obvitix.lookup2.parsers.afp.objects.Overlay;
import de.obvitix.lookup2.parsers.afp.objects.PageOverlayPointer;
import de.obvitix.lookup2.parsers.afp.objects.ResourceRegistry;
import de.obvitix.lookup2.parsers.afp.objects.VariablePage;
import de.obvitix.lookup2.parsers.afp.objects.VirtualResourceFile;
import de.obvitix.lookup2.parsers.afp.rich.RichAFPRecordContext;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class IPO extends RichAFPRecordContext {

	private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");

	public IPO(final L2ParentElement parentElement, final RichRecordTpl template) {
		super(parentElement, template);
	}

	@Override
	public boolean afterRead() {
		// Returns early when the base read says to stop, so no overlay is linked for such a
		// record.
		final boolean proceed = super.afterRead();

		if (!proceed) return proceed;

		final L2DOMObject mostRecentObject = (L2DOMObject) this.getGlobalContextVariable("MOST_RECENT_OBJECT");

		if (mostRecentObject instanceof VariablePage page) {
			try {
				final String ovlName = ((RichField) this.findDownTpl(OvlyNameTpl.class)).getValue().asString().trim();

				Overlay overlay = (Overlay) ((ModcaDOM) mostRecentObject.getRootObject()).getResourceRegistry().getResourceObject(ResourceObjectTypes.OVERLAY, ovlName);

				if (overlay == null) {
					// Overlay is not in the resource registry. Create an empty VRF for it and register it.
					final VirtualResourceFile resourceFile = new VirtualResourceFile(mostRecentObject.getRootObject(), ovlName, null, ResourceObjectTypes.OVERLAY);
					// A new file is added to the ResourceRegistry taken from the context
					// variables, whereas the lookup above goes through the root ModcaDOM's
					// registry.
					this.getContextVariable(ResourceRegistry.class).addResource(resourceFile);

					// The overlay is built on the new file and then set back as that file's
					// resource object, so each refers to the other.
					overlay = new Overlay(resourceFile, null);
					resourceFile.setResourceObject(overlay);
				}

				final PageOverlayPointer pointer = new PageOverlayPointer(mostRecentObject, this, overlay, PageOverlayPointer.Location.PAGE);
				page.addPageOverlayPointer(pointer);
			}
			catch (final L2Exception e) {
				// The method still returns proceed, so a failed field read or lookup only marks
				// this record with ERROR.
				LOGGER.fatal(this.getContextVariable(MTrimmedWindow.class).hashCode(), this.getId(), this, e.getLocalizedMessage(), e);
				this.setMarker(Marker.ERROR);
			}
		}

		return proceed;
	}

	@Override
	public String getLabel() {
		final RichField ovlyName = (RichField) this.findDownTpl(OvlyNameTpl.class);

		if (ovlyName != null) {
			try {
				// For id 12 and an overlay name field holding "OVL1    ", the label is "12: OVL1".
				// When the field is missing or cannot be read, the base label is used instead.
				return this.getId() + ": " + ovlyName.getValue().asString().trim();
			} catch (final L2Exception e) {
				LOGGER.fatal(this.getContextVariable(MTrimmedWindow.class).hashCode(), this.getId(), this, e.getLocalizedMessage(), e);
				this.setMarker(Marker.ERROR);
			}
		}

		return super.getLabel();
	}

}
