/*
 * Tree node for a parsed code page, built on RichContainerContext; its label is extended with the
 * long name of a BCP record found below it.
 */
package de.obvitix.lookup2.parsers.afp.modca.containers;

import de.obvitix.lookup2.parsers.afp.foca.records.BCP;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerContext;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;

public class CodePageContainer extends RichContainerContext {

    public CodePageContainer(L2ParentElement parentElement, RichContainerTpl template) {
        super(parentElement, template);
    }

    /**
     * Falls back to the base label when no BCP is found or its long name is null or empty; for
     * example, base L and long name "X" give "L: X".
     */
    @Override
    public String getLabel() {
        BCP element = findDown(BCP.class);
        if (element != null && element.getLongName() != null && !element.getLongName().isEmpty()) {
            return super.getLabel() + ": " + element.getLongName();
        }
        return super.getLabel();
    }
}
