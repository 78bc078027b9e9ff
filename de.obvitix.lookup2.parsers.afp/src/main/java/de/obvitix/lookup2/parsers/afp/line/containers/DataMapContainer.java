/*
 * Container node created by DataMapContainerTpl.instantiate. Its label adds the long name of the
 * BDM record that findDown locates below it.
 */
package de.obvitix.lookup2.parsers.afp.line.containers;

import de.obvitix.lookup2.parsers.afp.line.records.BDM;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerContext;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;

/**
 * Only exists so that the data map name can be shown in the label
 */
public class DataMapContainer extends RichContainerContext {

    public DataMapContainer(L2ParentElement parent, RichContainerTpl template) {
        super(parent, template);
    }

    @Override
    public String getLabel() {
        BDM bdm = findDown(BDM.class);
        // When no BDM is found, or its long name is null or empty, the plain template label is
        // returned, so the label never ends in a bare colon.
        if (bdm != null && bdm.getLongName() != null && !bdm.getLongName().isEmpty()) {
            return super.getLabel() + ": " + bdm.getLongName();
        } else {
            return super.getLabel();
        }
    }
}
