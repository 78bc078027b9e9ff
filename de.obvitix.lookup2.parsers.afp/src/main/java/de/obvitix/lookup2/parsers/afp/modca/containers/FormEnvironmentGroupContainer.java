/*
 * Labels a parsed form environment group by adding the long name of a BFG record found below it to
 * the label from the base class.
 */
package de.obvitix.lookup2.parsers.afp.modca.containers;

import de.obvitix.lookup2.parsers.afp.modca.records.BFG;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerContext;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;

public class FormEnvironmentGroupContainer extends RichContainerContext {

    public FormEnvironmentGroupContainer(final L2ParentElement parentElement, final RichContainerTpl template) {
        super(parentElement, template);
    }

    @Override
    public String getLabel() {
        final BFG bdg = findDown(BFG.class);
        // If there is no BFG, or its name is null or empty, the plain label stays. A name of only
        // spaces is not empty, so it is appended after ": ".
        if (bdg != null && bdg.getLongName() != null && !bdg.getLongName().isEmpty()) {
            return super.getLabel() + ": " + bdg.getLongName();
        }

        return super.getLabel();
    }
}
