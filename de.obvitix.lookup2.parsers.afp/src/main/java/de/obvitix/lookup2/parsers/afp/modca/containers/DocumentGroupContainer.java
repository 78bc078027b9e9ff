/*
 * Labels a parsed document group by adding the long name of a BDT record found below it to the
 * label from the base class.
 */
package de.obvitix.lookup2.parsers.afp.modca.containers;

import de.obvitix.lookup2.parsers.afp.modca.records.BDT;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerContext;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;

public class DocumentGroupContainer extends RichContainerContext {

    public DocumentGroupContainer(final L2ParentElement parentElement, final RichContainerTpl template) {
        super(parentElement, template);
    }

    @Override
    public String getLabel() {
        final BDT bdt = findDown(BDT.class);
        // If there is no BDT, or its name is null or empty, the plain label stays. A name of only
        // spaces is not empty, so it is still appended after ": ".
        if (bdt != null && bdt.getLongName() != null && !bdt.getLongName().isEmpty()) {
            return super.getLabel() + ": " + bdt.getLongName();
        }
        return super.getLabel();
    }

}
