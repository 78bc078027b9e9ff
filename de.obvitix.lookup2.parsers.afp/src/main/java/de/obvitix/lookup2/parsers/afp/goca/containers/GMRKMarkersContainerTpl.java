/*
 * Hidden template, shared as INSTANCE, for a container whose only registered child template is the
 * GMRK marker record, sized by RemainingLengthTpl. constitute registers that one child template,
 * and instantiate returns a plain RichContainer with no reading logic of its own.
 */
package de.obvitix.lookup2.parsers.afp.goca.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.records.GMRKMarkerTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

public class GMRKMarkersContainerTpl extends RichContainerTpl {
    public static final GMRKMarkersContainerTpl INSTANCE = new GMRKMarkersContainerTpl();

    public GMRKMarkersContainerTpl() {
        super("GMRK Markers", null, Icons.GOCA_SDF_CONTAINER.getImage(), RemainingLengthTpl.INSTANCE);

        setVisible(false);
    }

    public void constitute() {
        addElementTemplate(GMRKMarkerTpl.INSTANCE);
    }

    @Override
    public RichContainer instantiate(L2ParentElement parent) {
        return new RichContainer(parent, this);
    }
}
