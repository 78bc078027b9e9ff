/*
 * Template for the hidden intermediate GMRK record that carries the X and Y start positions,
 * followed by the marker container. It is set invisible so its children appear at the outline
 * level of the GMRKTpl record that includes it, and it instantiates a plain RichRecord.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Constants;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.containers.GMRKMarkersContainerTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.XPOSStartPositionTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.YPOSStartPositionTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class GMRKFieldsTpl extends RichRecordTpl {

    /**
     * Shared instance of this template.
     */
    public static final GMRKFieldsTpl INSTANCE = new GMRKFieldsTpl();

    public GMRKFieldsTpl() {
        // The length comes from Constants.GOCA_DO_LENGTH instead of a fixed value, unlike the
        // single-marker template.
        super("GMRK", "Marker at Given Position", Icons.GOCA_SDF.getImage(), Constants.GOCA_DO_LENGTH);

        // hide the record; instead its child elements are shown directly in
        // GMRKTpl
        setVisible(false);
    }

    public void constitute() {
        addElementTemplate(XPOSStartPositionTpl.INSTANCE);
        addElementTemplate(YPOSStartPositionTpl.INSTANCE);
        addElementTemplate(GMRKMarkersContainerTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        return new RichRecord(parent, this);
    }

}
