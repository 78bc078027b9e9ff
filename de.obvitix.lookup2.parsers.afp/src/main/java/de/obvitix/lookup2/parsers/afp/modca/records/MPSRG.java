/*
 * After a page segment repeating group is read, records the group's 1-based position among its
 * siblings and its trimmed name. If the most recent DOM object can hold page segment mappings, it
 * then adds a PageSegmentMapping to that object. When the ModcaDOM resource registry has no page
 * segment by that name, a VirtualResourceFile and a PageSegment are created and linked first, and
 * the file is added to the context's ResourceRegistry. getLabel joins the position and the name.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.ResourceObjectTypes;
import de.obvitix.lookup2.parsers.afp.modca.fields.PsegNameTpl;
import de.obvitix.lookup2.parsers.afp.objects.IPageSegmentMappingsContainer;
import de.obvitix.lookup2.parsers.afp.objects.ModcaDOM;
import de.obvitix.lookup2.parsers.afp.objects.PageSegment;
import de.obvitix.lookup2.parsers.afp.objects.PageSegmentMapping;
import de.obvitix.lookup2.parsers.afp.objects.ResourceRegistry;
import de.obvitix.lookup2.parsers.afp.objects.VirtualResourceFile;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordContext;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class MPSRG extends RichRecordContext {
	private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");

	/**
	 * 1-based position among the parent's children; it stays 0 if afterRead stops early.
	 */
	private long localId;
	/**
	 * Stays empty when there is no name field or reading it fails.
	 */
	private String psegName = "";

	public MPSRG(final L2ParentElement parent, final RichRecordTpl template) {
		super(parent, template);
	}

	@Override
	public boolean afterRead() {
		final boolean proceed = super.afterRead();

		// When the superclass stops the read, nothing below runs and the label stays "0. ".
		if (!proceed) {
			return proceed;
		}

		// indexOf is 0-based, so the third child gets 3; a child not found (-1) would get 0.
		this.localId = this.getParent().getChildren().indexOf(this) + 1;

		final RichField psegNameField = (RichField) this.findDownTpl(PsegNameTpl.class);

		if (psegNameField != null) {
			try {
				this.psegName = psegNameField.getValue().toString().trim();
			}
			catch (final L2Exception e) {
				// The failure is logged and the record marked ERROR, but processing continues with
				// the empty name, so a mapping is still added.
				LOGGER.fatal(this.getContextVariable(MTrimmedWindow.class).hashCode(), this.getId(),
						this, e.getLocalizedMessage(), e);
				this.setMarker(Marker.ERROR);
			}
		}

		// The object stored under the global key "MOST_RECENT_OBJECT" decides where the mapping
		// goes; null or any object that is not an IPageSegmentMappingsContainer skips registration
		// entirely.
		final L2DOMObject mostRecentObject = (L2DOMObject) this.getGlobalContextVariable("MOST_RECENT_OBJECT");

		if (mostRecentObject instanceof IPageSegmentMappingsContainer) {
			PageSegment pSeg = (PageSegment) ((ModcaDOM) mostRecentObject.getRootObject())
					.getResourceRegistry()
					.getResourceObject(ResourceObjectTypes.PAGESEGMENT, this.psegName);

			// Lookup miss: a virtual resource stands in so the mapping still has a PageSegment to
			// point to.
			if (pSeg == null) {
				// not found: add it as a virtual resource
				final VirtualResourceFile vrf = new VirtualResourceFile(mostRecentObject.getRootObject(),
						this.psegName, null, ResourceObjectTypes.PAGESEGMENT);
				this.getContextVariable(ResourceRegistry.class).addResource(vrf);

				pSeg = new PageSegment(vrf, null);
				// Links the file back to the segment, which was itself built from the file.
				vrf.setResourceObject(pSeg);
			}

			((IPageSegmentMappingsContainer) mostRecentObject).addMapping(
					new PageSegmentMapping(mostRecentObject, this, pSeg, this.localId));
		}

		// Returns the superclass result unchanged; the mapping work never stops the read.
		return proceed;
	}

	@Override
	public String getLabel() {
		// For example, position 3 and name "PSEG1" give "3. PSEG1".
		return this.localId + ". " + this.psegName;
	}

}
