/*
 * Links each parsed Include Page Segment record to a page segment object in the document model and
 * labels the record by its segment name. afterRead runs the base read first. When the object in
 * the global context variable MOST_RECENT_OBJECT implements IPageSegmentPointersContainer, it
 * resolves the segment by its trimmed name in the root ModcaDOM's resource registry, creates and
 * registers a placeholder resource when none is found, then adds a pointer to the container.
 * Failures are logged and mark the record without stopping the parse.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.ResourceObjectTypes;
import de.obvitix.lookup2.parsers.afp.modca.fields.PsegNameTpl;
import de.obvitix.lookup2.parsers.afp.objects.IPageSegmentPointersContainer;
import de.obvitix.lookup2.parsers.afp.objects.ModcaDOM;
import de.obvitix.lookup2.parsers.afp.objects.PageSegment;
import de.obvitix.lookup2.parsers.afp.objects.PageSegmentPointer;
import de.obvitix.lookup2.parsers.afp.objects.ResourceRegistry;
import de.obvitix.lookup2.parsers.afp.objects.VirtualResourceFile;
import de.obvitix.lookup2.parsers.afp.rich.RichAFPRecordContext;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class IPS extends RichAFPRecordContext {

	private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");

	public IPS(final L2ParentElement parentElement, final RichRecordTpl template) {
		super(parentElement, template);
	}

	@Override
	public boolean afterRead() {
		final boolean proceed = super.afterRead();

		if (!proceed) return proceed;

		final L2DOMObject mostRecentObject = (L2DOMObject) this.getGlobalContextVariable("MOST_RECENT_OBJECT");

		// Any object implementing the container interface is accepted, unlike IPO, which links
		// only into a VariablePage. For other objects, including null, nothing is linked.
		if (mostRecentObject instanceof IPageSegmentPointersContainer container) {
			try {
				final String psegName = ((RichField) this.findDownTpl(PsegNameTpl.class)).getValue().asString().trim();

				PageSegment segment = (PageSegment) ((ModcaDOM) mostRecentObject.getRootObject()).getResourceRegistry().getResourceObject(ResourceObjectTypes.PAGESEGMENT, psegName);

				if (segment == null) {
					// Segment is not in the resource registry. Create an empty VRF for it and register it.
					final VirtualResourceFile resourceFile = new VirtualResourceFile(mostRecentObject.getRootObject(), psegName, null, ResourceObjectTypes.PAGESEGMENT);
					this.getContextVariable(ResourceRegistry.class).addResource(resourceFile);

					// The segment is built on the new file and set back as its resource object, so
					// both refer to each other.
					segment = new PageSegment(resourceFile, null);
					resourceFile.setResourceObject(segment);
				}
				
				// The pointer carries no location argument, unlike the PAGE location passed for
				// overlays in IPO.
				container.addPageSegmentPointer(new PageSegmentPointer(mostRecentObject, this, segment));
			}
			catch (final L2Exception e) {
				LOGGER.fatal(this.getContextVariable(MTrimmedWindow.class).hashCode(), this.getId(), this, e.getLocalizedMessage(), e);
				this.setMarker(Marker.ERROR);
			}
		}

		return proceed;
	}

	@Override
	public String getLabel() {
		final RichField psegName = (RichField) this.findDownTpl(PsegNameTpl.class);

		if (psegName != null) {
			try {
				// A segment name field holding "S1  " on a record with id 5 yields the label "5:
				// S1".
				return this.getId() + ": " + psegName.getValue().asString().trim();
			} catch (final L2Exception e) {
				LOGGER.fatal(this.getContextVariable(MTrimmedWindow.class).hashCode(), this.getId(), this, e.getLocalizedMessage(), e);
				this.setMarker(Marker.ERROR);
			}
		}

		return super.getLabel();
	}

}
