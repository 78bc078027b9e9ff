/*
 * Labels a parsed container by adding the long name of a BDG record found below it, so the label
 * shows which group this is.
 */
package de.obvitix.lookup2.parsers.afp.modca.containers;

import de.obvitix.lookup2.parsers.afp.modca.records.BDG;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerContext;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;

public class DocumentEnvironmentGroupContainer extends RichContainerContext {

    public DocumentEnvironmentGroupContainer(final L2ParentElement parentElement, final RichContainerTpl template) {
        super(parentElement, template);
    }

    @Override
    public String getLabel() {
        final BDG bdg = findDown(BDG.class);
        // If there is no BDG, or its name is null or empty, the plain label is kept; otherwise
        // label L and name N give "L: N".
        if (bdg != null && bdg.getLongName() != null && !bdg.getLongName().isEmpty()) {
            return super.getLabel() + ": " + bdg.getLongName();
        }

        return super.getLabel();
    }
}
