/*
 * Live Resource Group node whose label has the long name of a BRG record appended when one is
 * found below it. getLabel searches the subtree with findDown and otherwise returns the inherited
 * label.
 */
package de.obvitix.lookup2.parsers.afp.modca.containers;

import de.obvitix.lookup2.parsers.afp.modca.records.BRG;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerContext;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;

public class ResourceGroupContainer extends RichContainerContext {

    public ResourceGroupContainer(L2ParentElement parentElement, RichContainerTpl template) {
        super(parentElement, template);
    }

    @Override
    public String getLabel() {
        // findDown is given BRG.class, so the result is a BRG whenever it is not null.
        BRG element = findDown(BRG.class);

        if (element != null) {
            // Null and empty long names both fall back to the plain label; a base label L with
            // long name N yields "L: N".
            if (element.getLongName() != null && !element.getLongName().isEmpty())
                return super.getLabel() + ": " + element.getLongName();
        }

        return super.getLabel();
    }

}
