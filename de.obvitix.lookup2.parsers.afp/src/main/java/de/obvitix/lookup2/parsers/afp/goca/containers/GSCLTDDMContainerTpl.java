/*
 * Hidden template, shared as INSTANCE, for a container whose only registered child template is the
 * GSCLT DDM record, sized by RemainingLengthTpl. constitute registers that child template, and
 * instantiate returns a plain RichContainer without custom reading logic.
 */
package de.obvitix.lookup2.parsers.afp.goca.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.records.GSCLTDDMTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

public class GSCLTDDMContainerTpl extends RichContainerTpl {
    public static final GSCLTDDMContainerTpl INSTANCE = new GSCLTDDMContainerTpl();

    public GSCLTDDMContainerTpl() {
        super("GSCLT DDMs", null, Icons.GOCA_SDF_CONTAINER.getImage(), RemainingLengthTpl.INSTANCE);

        setVisible(false);
    }

    public void constitute() {
        addElementTemplate(GSCLTDDMTpl.INSTANCE);
    }

    @Override
    public RichContainer instantiate(L2ParentElement parent) {
        return new RichContainer(parent, this);
    }
}
