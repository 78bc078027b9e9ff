/*
 * Template for one marker entry of fixed length FixedLengthTpl.LENGTH_4, holding an X field and
 * then a Y field. It instantiates GMRKMarker rather than a plain RichRecord, so every marker read
 * through it gets a numbered label.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.XPOSTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.YPOSTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class GMRKMarkerTpl extends RichRecordTpl {

    /**
     * Shared instance of this template.
     */
    public static final GMRKMarkerTpl INSTANCE = new GMRKMarkerTpl();

    public GMRKMarkerTpl() {
        super("GMRK", "Marker", Icons.GOCA_SDF.getImage(), FixedLengthTpl.LENGTH_4);
    }

    public void constitute() {
        addElementTemplate(XPOSTpl.INSTANCE);
        addElementTemplate(YPOSTpl.INSTANCE);
    }

    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        return new GMRKMarker(parent, this);
    }

}
