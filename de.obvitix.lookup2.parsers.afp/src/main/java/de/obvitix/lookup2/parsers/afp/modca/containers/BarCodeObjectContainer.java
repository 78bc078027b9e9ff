/*
 * Tree node for a parsed bar code object, built on RichContainerContext; its label is extended
 * with the long name of a BBC record found below it.
 */
package de.obvitix.lookup2.parsers.afp.modca.containers;

import de.obvitix.lookup2.parsers.afp.modca.records.BBC;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerContext;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;

public class BarCodeObjectContainer extends RichContainerContext {

    public BarCodeObjectContainer(L2ParentElement parentElement, RichContainerTpl template) {
        super(parentElement, template);
    }

    /**
     * Returns only the base label when no BBC is found or its long name is null or empty; for
     * example, base L with long name "X" gives "L: X".
     */
    @Override
    public String getLabel() {
        BBC element = findDown(BBC.class);
        if (element != null && element.getLongName() != null && !element.getLongName().isEmpty()) {
            return super.getLabel() + ": " + element.getLongName();
        }
        return super.getLabel();
    }
}
