/*
 * Handles one Map Page Overlay repeating group: after the generic read it takes a resource local
 * ID from the T24 triplet and an overlay name from the T02 triplets, then links that overlay to
 * the object most recently recorded in the global context. The overlay is looked up in the root
 * document's resource registry and, if absent, registered as a virtual resource file with a new
 * overlay, so later references by the same name reuse it. The mapping pairs the container, this
 * record, the overlay and the local ID.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.ResourceObjectTypes;
import de.obvitix.lookup2.parsers.afp.objects.IPageOverlayMappingsContainer;
import de.obvitix.lookup2.parsers.afp.objects.ModcaDOM;
import de.obvitix.lookup2.parsers.afp.objects.Overlay;
import de.obvitix.lookup2.parsers.afp.objects.PageOverlayMapping;
import de.obvitix.lookup2.parsers.afp.objects.ResourceRegistry;
import de.obvitix.lookup2.parsers.afp.objects.VirtualResourceFile;
import de.obvitix.lookup2.parsers.afp.triplets.fields.FQNTypeTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.FQName84;
import de.obvitix.lookup2.parsers.afp.triplets.fields.ResLID1Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.ResTypeT24Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T02;
import de.obvitix.lookup2.parsers.afp.triplets.records.T24Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.Triplet;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordContext;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class MPORG extends RichRecordContext {
	private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");
	
	/** local id <code>(Value "Resource Local ID" of T24)</code> */
	private long localId;
	/** overlay name <code>(Value "Value" of T02)</code> */
	private String ovlName = "";
	
	public MPORG(L2ParentElement parentElement, RichRecordTpl tpl) {
		super(parentElement, tpl);
	}
	
	@Override
	public boolean afterRead() {
		boolean retVal = super.afterRead();
		// When the inherited read fails, nothing is extracted and no mapping is added.
		if (!retVal)
			return retVal;
		
		// get local id from T24 triplet
		Triplet t24 = (Triplet)findDownTpl(T24Tpl.class);
		if (t24 != null) {
			RichField resType = (RichField)t24.findDownTpl(ResTypeT24Tpl.class);
			L2RichValueEntity resTypeEntity = resType.matchingEntity();
			// Only resource type X02 sets localId; otherwise it stays 0, and that 0 goes into the
			// mapping.
			if (resTypeEntity == ResTypeT24Tpl.ResTypeValues.X02) {
				try {
					RichField resLID = (RichField)t24.findDownTpl(ResLID1Tpl.class);
					localId = resLID.getValue().asLong();
				}
				catch (L2Exception e) {
					LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), this.getId(), this, e.getLocalizedMessage(), e);
					setMarker(Marker.ERROR);
				}
			}
		}
		
		T02 t02 = findDown(T02.class);

		while(t02 != null) {
			RichField fqnType = (RichField)t02.findDownTpl(FQNTypeTpl.class);
			FQNTypeTpl.FQNTypeValues fqnTypeEntity = (FQNTypeTpl.FQNTypeValues)fqnType.matchingEntity();
			
			// Only X84 entries are handled, and each one overwrites ovlName, so the last object
			// name wins; other types fall through.
			switch (fqnTypeEntity){
				case X84: /* object name */
					try {
						FQName84 fqName = t02.findDown(FQName84.class);
						ovlName = fqName.getValue().asString().trim();
					}
					catch (L2Exception e) {
						LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), this.getId(), this, e.getLocalizedMessage(), e);
						setMarker(Marker.ERROR);
					}
					break;				
			}
			
			t02 = (T02)t02.findNext();
		}
		
		L2DOMObject mostRecentObject = (L2DOMObject)this.getGlobalContextVariable("MOST_RECENT_OBJECT");
		// instanceof is false for null or any other kind of object, so in that case no overlay is
		// registered and no mapping is made. The name has to be parsed before this point because
		// it is the registry key.
		if (mostRecentObject instanceof IPageOverlayMappingsContainer) {
			/* could already have been referenced - get if present */
			ResourceRegistry resourceRegistry = ((ModcaDOM)mostRecentObject.getRootObject()).getResourceRegistry();
			
			Overlay overlay = (Overlay)resourceRegistry.getResourceObject(ResourceObjectTypes.OVERLAY, ovlName);
			if (overlay == null) {
				/* Add the reference to the ResourceRegistry! */
				VirtualResourceFile resourceFile = new VirtualResourceFile(mostRecentObject.getRootObject(), ovlName, null, ResourceObjectTypes.OVERLAY);
				// The new file is added through the ResourceRegistry context variable, and the
				// overlay is attached to the file afterwards, so a later lookup by this name finds
				// it.
				this.getContextVariable(ResourceRegistry.class).addResource(resourceFile);

				overlay = new Overlay(resourceFile, null); // offset and length are not known
				resourceFile.setResourceObject(overlay);
			}
			
			((IPageOverlayMappingsContainer)mostRecentObject).addMapping(new PageOverlayMapping(mostRecentObject, this, overlay, localId));
		}
		
		return retVal;
	}
	
	@Override
	public String getLabel() {
		StringBuffer buf = new StringBuffer();
		// Renders the local ID and the overlay name, e.g. 5 -> O1.
		buf.append(localId);
		buf.append(" -> ");
		buf.append(ovlName);		
		return buf.toString();
	}
}
