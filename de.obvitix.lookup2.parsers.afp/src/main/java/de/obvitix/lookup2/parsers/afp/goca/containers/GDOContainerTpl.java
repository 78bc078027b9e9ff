/*
 * Hidden template for the GDO container, shared as INSTANCE, whose child templates are the
 * segments container and the unknown record. instantiate returns a GDOContainer rather than a
 * plain RichContainer, so reading goes through the joined GOCA data of the GAD records instead of
 * the parent chunk directly.
 */
package de.obvitix.lookup2.parsers.afp.goca.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.records.UnknownTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

public class GDOContainerTpl extends RichContainerTpl {
    public static final GDOContainerTpl INSTANCE = new GDOContainerTpl();

    public GDOContainerTpl() {
        super("GDO Container", null, Icons.GOCA_SDF_CONTAINER.getImage(), RemainingLengthTpl.INSTANCE);

        setVisible(false);
    }

    public void constitute() {
        addElementTemplate(SegmentsContainerTpl.INSTANCE);
        addElementTemplate(UnknownTpl.INSTANCE);
    }

    @Override
    public RichContainer instantiate(L2ParentElement parent) {
        return new GDOContainer(parent, this);
    }
}
