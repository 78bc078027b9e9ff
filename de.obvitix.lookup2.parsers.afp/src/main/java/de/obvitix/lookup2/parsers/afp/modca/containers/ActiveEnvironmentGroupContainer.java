/*
 * Tree node for a parsed active environment group, built directly on RichContainer; its label is
 * extended with the long name of a BAG record that findDown locates below it.
 */
package de.obvitix.lookup2.parsers.afp.modca.containers;

import de.obvitix.lookup2.parsers.afp.modca.records.BAG;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;

public class ActiveEnvironmentGroupContainer extends RichContainer {

    public ActiveEnvironmentGroupContainer(L2ParentElement parentElement, RichContainerTpl template) {
        super(parentElement, template);
    }

    /**
     * Falls back to the base label when no BAG is found or its long name is null or empty; for
     * example, base label L and long name "X" give "L: X".
     */
    @Override
    public String getLabel() {
        BAG element = findDown(BAG.class);
        if (element != null && element.getLongName() != null && !element.getLongName().isEmpty()) {
            return super.getLabel() + ": " + element.getLongName();
        }
        return super.getLabel();
    }
}
