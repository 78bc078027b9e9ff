/*
 * Hidden template, shared as INSTANCE, for a container whose only registered child template is the
 * GFLT end point record, with RemainingLengthTpl as its length template. constitute registers that
 * single child template, and instantiate returns a plain RichContainer, so no custom reading logic
 * is added here.
 */
package de.obvitix.lookup2.parsers.afp.goca.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.records.GFLTEndPointTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

public class GFLTEndPointsContainerTpl extends RichContainerTpl {
    public static final GFLTEndPointsContainerTpl INSTANCE = new GFLTEndPointsContainerTpl();

    public GFLTEndPointsContainerTpl() {
        super("GCFLT End Points", null, Icons.GOCA_SDF_CONTAINER.getImage(), RemainingLengthTpl.INSTANCE);

        setVisible(false);
    }

    public void constitute() {
        addElementTemplate(GFLTEndPointTpl.INSTANCE);
    }

    @Override
    public RichContainer instantiate(L2ParentElement parent) {
        return new RichContainer(parent, this);
    }
}
