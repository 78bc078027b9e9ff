/*
 * Labels a parsed font by adding the long name of a BFN record found below it to the label from
 * the base class.
 */
package de.obvitix.lookup2.parsers.afp.modca.containers;

import de.obvitix.lookup2.parsers.afp.foca.records.BFN;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerContext;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;

public class FontContainer extends RichContainerContext {

    public FontContainer(final L2ParentElement parentElement, final RichContainerTpl template) {
        super(parentElement, template);
    }

    @Override
    public String getLabel() {
        final BFN bfn = findDown(BFN.class);
        // If there is no BFN, or its name is null or empty, the base label comes back unchanged.
        // If the name is "N", the result is the base label followed by ": N".
        if (bfn != null && bfn.getLongName() != null && !bfn.getLongName().isEmpty()) {
            return super.getLabel() + ": " + bfn.getLongName();
        }
        return super.getLabel();
    }

}
