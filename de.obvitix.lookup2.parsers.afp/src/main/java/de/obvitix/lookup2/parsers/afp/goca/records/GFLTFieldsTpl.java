/*
 * Lays out the body of the given-position fillet, which follows its order code: a start X and a
 * start Y position, then a container of end points. The template is hidden, so its fields appear
 * directly under the parent record. Its length comes from the shared GOCA_DO_LENGTH constant
 * rather than an inner length.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Constants;
import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.containers.GFLTEndPointsContainerTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.XPOSStartPositionTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.YPOSStartPositionTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class GFLTFieldsTpl extends RichRecordTpl{

    public static final GFLTFieldsTpl INSTANCE = new GFLTFieldsTpl();

    public GFLTFieldsTpl() {
        super("GFLT", "Fillet at Given Position", Icons.GOCA_SDF.getImage(), Constants.GOCA_DO_LENGTH);
        // Hiding this template keeps an extra nesting level out of the displayed tree.
        setVisible(false);
    }

    public void constitute() {

        addElementTemplate(XPOSStartPositionTpl.INSTANCE);
        addElementTemplate(YPOSStartPositionTpl.INSTANCE);
        // The container is registered with the extra false argument, unlike the two position
        // fields above it, and it comes last so that it takes whatever follows the start position.
        addElementTemplate(GFLTEndPointsContainerTpl.INSTANCE, false);

    }

    @Override
    public RichRecord instantiate(L2ParentElement parent) {
        // A plain record is enough here, since no custom label is needed.
        return new RichRecord(parent, this);
    }
}
