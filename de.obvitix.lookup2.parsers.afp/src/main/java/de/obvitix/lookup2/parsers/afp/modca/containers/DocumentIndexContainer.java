/*
 * Labels a parsed document index by adding the long name of a BDI record found below it to the
 * label from the base class.
 */
package de.obvitix.lookup2.parsers.afp.modca.containers;

import de.obvitix.lookup2.parsers.afp.modca.records.BDI;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerContext;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;

public class DocumentIndexContainer extends RichContainerContext {

    public DocumentIndexContainer(final L2ParentElement parentElement, final RichContainerTpl template) {
        super(parentElement, template);
    }

    @Override
    public String getLabel() {
        final BDI bdi = findDown(BDI.class);
        // If there is no BDI, or its name is null or empty, the plain label is kept; otherwise
        // label L and name N give "L: N".
        if (bdi != null && bdi.getLongName() != null && !bdi.getLongName().isEmpty()) {
            return super.getLabel() + ": " + bdi.getLongName();
        }
        return super.getLabel();
    }
}
