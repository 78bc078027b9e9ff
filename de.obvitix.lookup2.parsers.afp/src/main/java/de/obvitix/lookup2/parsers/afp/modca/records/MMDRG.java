/*
 * Turns one MMD repeating group into a mapping from a local id to a media destination name once
 * the group has been read. afterRead takes the id from a resource local id field, either inside a
 * T22 triplet of type X42 or anywhere below the group. It takes the name from the first T02
 * triplet of type X12, falling back to an ordinal number. It then registers a
 * MediaDestinationMapping on the most recent object in the global context when that object accepts
 * such mappings. The id and name are kept as state and shown by getLabel.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.objects.IMediaDestinationMappingsContainer;
import de.obvitix.lookup2.parsers.afp.objects.MediaDestination;
import de.obvitix.lookup2.parsers.afp.objects.MediaDestinationMapping;
import de.obvitix.lookup2.parsers.afp.triplets.fields.FQNTypeTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.FQName;
import de.obvitix.lookup2.parsers.afp.triplets.fields.FQNameTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.ResLID4Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.ResTypeT22Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T02;
import de.obvitix.lookup2.parsers.afp.triplets.records.T22Tpl;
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

public class MMDRG extends RichRecordContext {

    /**
     * Logs value-read failures; each failure is reported with the hash code of the context's
     * MTrimmedWindow and this element's id.
     */
    private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)"); //$NON-NLS-1$

    /**
     * Stays 0 when no resource local id field is found.
     */
    private int localId;
    private String mmdName = ""; //$NON-NLS-1$

    public MMDRG(L2ParentElement parent, RichRecordTpl tpl) {
        super(parent, tpl);
    }



    @Override
    public boolean afterRead() {
        // Nothing else runs when the base read reports that parsing should not continue; false is
        // passed straight back.
        boolean proceed = super.afterRead();
        if (!proceed) {
            return proceed;
        }

        // The id is read from the T22 triplet only when that triplet's resource type resolves to
        // the X42 entity; other resource types leave localId untouched here.
        Triplet t22 = (Triplet) findDownTpl(T22Tpl.class);
        if (t22 != null) {
            RichField resType = (RichField) t22.findDownTpl(ResTypeT22Tpl.class);
            L2RichValueEntity resTypeEntity = resType.matchingEntity();
            if (resTypeEntity == ResTypeT22Tpl.ResTypeValues.X42) {
                try {
                    RichField resLID = (RichField) t22.findDownTpl(ResLID4Tpl.class);
                    // The value is read as a long and narrowed to int.
                    this.localId = (int) resLID.getValue().asLong();
                } catch (L2Exception e) {
                    // A failed read is logged and the element is marked ERROR, but parsing carries
                    // on with the previous localId.
                    LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, e.getLocalizedMessage(), e);
                    setMarker(Marker.ERROR);
                }
            }
        }

        // This second lookup searches the whole group. When it finds a ResLID4 field, its value
        // replaces whatever the T22 step stored, so the later assignment wins.
        RichField idField = (RichField) findDownTpl(ResLID4Tpl.class);
        if (idField != null) {
            try {
                this.localId = (int) idField.getValue().asLong();
            } catch (L2Exception e) {
                LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, e.getLocalizedMessage(), e);
                setMarker(Marker.ERROR);
            }
        }

        // Without a fully qualified name the group is named by its ordinal number
        this.mmdName = ""+(getParent().getChildren().size()+1);

        // Walks T02 triplets from the first one below the group through its following siblings.
        // The first one with FQN type X12 supplies the name and ends the loop, so later X12
        // triplets are ignored.
        T02 t02 = findDown(T02.class);
        while (t02 != null) {
            RichField fqnType = (RichField) t02.findDownTpl(FQNTypeTpl.class);
            L2RichValueEntity fqnTypeEntity = fqnType.matchingEntity();
            FQName fqName = (FQName) t02.findDownTpl(FQNameTpl.class);
            if (fqnTypeEntity == FQNTypeTpl.FQNTypeValues.X12) {
                try {
                    // The name is trimmed, so padded names compare and display without trailing
                    // blanks.
                    this.mmdName = fqName.getValue().toString().trim();
                } catch (L2Exception e) {
                    LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, e.getLocalizedMessage(), e);
                    // On failure the ordinal name set above stays in place and the loop still
                    // stops.
                    setMarker(Marker.ERROR);
                }
                break;
            }
            t02 = (T02) t02.findNext();
        }

        // MOST_RECENT_OBJECT is read from the global context; only a container of media
        // destination mappings receives a mapping, and any other object type skips registration.
        L2DOMObject mostRecentObject = (L2DOMObject) getGlobalContextVariable("MOST_RECENT_OBJECT"); //$NON-NLS-1$
        if (mostRecentObject instanceof IMediaDestinationMappingsContainer) {
            // A new MediaDestination is created per group, owned by the most recent object, and
            // the mapping links it to this group and its localId.
            MediaDestination mediaDestination = new MediaDestination(mostRecentObject, null);
            ((IMediaDestinationMappingsContainer)mostRecentObject).addMapping(new MediaDestinationMapping(mostRecentObject, this, mediaDestination, localId));
        }

        // Returns true here, because the false case already returned above.
        return proceed;
    }



    @Override
    public String getLabel() {
        // For example, localId 5 with no X12 name and a parent holding 2 children gives "5 -> 3".
        return localId + " -> " + mmdName; //$NON-NLS-1$
    }



}
