/*
 * Turns one MMO repeating group into a mapping from a local overlay id to an Overlay resource once
 * the group has been read. afterRead reads the id and the trimmed overlay name and checks whether
 * the most recent object in the global context accepts overlay mappings. If it does, it looks the
 * name up in the resource registry of that object's root. When no overlay is found it creates and
 * registers a virtual resource file holding a new Overlay, then adds the mapping. The id and name
 * also form the label.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.ResourceObjectTypes;
import de.obvitix.lookup2.parsers.afp.modca.fields.OVLNameTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.OVLidTpl;
import de.obvitix.lookup2.parsers.afp.objects.IMediumOverlayMappingsContainer;
import de.obvitix.lookup2.parsers.afp.objects.MediumOverlayMapping;
import de.obvitix.lookup2.parsers.afp.objects.ModcaDOM;
import de.obvitix.lookup2.parsers.afp.objects.Overlay;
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

public class MMORG extends RichRecordContext {

    private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)"); //$NON-NLS-1$

    /**
     * Stays 0 when no OVLid field is present.
     */
    private int localId;
    /**
     * The overlay lookup uses this name, so it must be set before the mapping step.
     */
    private String ovlName = ""; //$NON-NLS-1$

    public MMORG(L2ParentElement parent, RichRecordTpl tpl) {
        super(parent, tpl);
    }

    @Override
    public boolean afterRead() {
        // A false result from the base read ends processing at once and is returned unchanged.
        boolean proceed = super.afterRead();
        if (!proceed) {
            return proceed;
        }

        RichField idField = (RichField) findDownTpl(OVLidTpl.class);
        if (idField != null) {
            try {
                // The id is read as a long and narrowed to int; on failure the error is logged,
                // the element is marked ERROR and localId keeps its previous value.
                this.localId = (int) idField.getValue().asLong();
            } catch (L2Exception e) {
                LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, e.getLocalizedMessage(), e);
                setMarker(Marker.ERROR);
            }
        }
        RichField nameField = (RichField) findDownTpl(OVLNameTpl.class);
        if (nameField != null) {
            try {
                // The name is trimmed so that padding does not affect the registry lookup by name
                // or the label.
                this.ovlName = nameField.getValue().asString().trim();
            } catch (L2Exception e) {
                LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, e.getLocalizedMessage(), e);
                setMarker(Marker.ERROR);
            }
        }

        L2DOMObject mostRecentObject = (L2DOMObject) getGlobalContextVariable("MOST_RECENT_OBJECT"); //$NON-NLS-1$
        // Only a container of medium overlay mappings receives a mapping; other object types skip
        // the overlay lookup entirely.
        if (mostRecentObject instanceof IMediumOverlayMappingsContainer) {
            // search for overlay
            Overlay overlay = (Overlay) ((ModcaDOM)mostRecentObject.getRootObject()).getResourceRegistry().getResourceObject(ResourceObjectTypes.OVERLAY, ovlName);
            // if no such resource exists, create virtual one
            if (overlay == null) {
                // The virtual file is created first because the Overlay is built on it;
                // setResourceObject then links the file back to the overlay.
                VirtualResourceFile resourceFile = new VirtualResourceFile(mostRecentObject.getRootObject(), ovlName, null, ResourceObjectTypes.OVERLAY);
                // Registers the new file in the ResourceRegistry held as a context variable, which
                // is reached differently from the registry used for the lookup above.
                getContextVariable(ResourceRegistry.class).addResource(resourceFile);
                overlay = new Overlay(resourceFile, null);
                resourceFile.setResourceObject(overlay);
            }
            // add mapping
            ((IMediumOverlayMappingsContainer)mostRecentObject).addMapping(new MediumOverlayMapping(mostRecentObject, this, overlay, localId));
        }

        return proceed;
    }

    @Override
    public String getLabel() {
        // For example, an id of 2 and a name field of "OV1  " gives "2 -> OV1".
        return localId + " -> " + ovlName; //$NON-NLS-1$
    }

}
