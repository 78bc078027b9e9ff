/*
 * Container node created by DataMapTransmissionSubcaseContainerTpl. Its label adds the long name
 * of the BDX record that findDown locates below it.
 */
package de.obvitix.lookup2.parsers.afp.line.containers;

import de.obvitix.lookup2.parsers.afp.line.records.BDX;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerContext;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;

public class DataMapTransmissionSubcaseContainer extends RichContainerContext {

    public DataMapTransmissionSubcaseContainer(L2ParentElement parent, RichContainerTpl template) {
        super(parent, template);
    }

    @Override
    public String getLabel() {
        BDX bdx = findDown(BDX.class);
        // A missing BDX, or a null or empty long name, leaves the plain template label without the
        // colon suffix.
        if (bdx != null && bdx.getLongName() != null && !bdx.getLongName().isEmpty()) {
            return super.getLabel() + ": " + bdx.getLongName();
        } else {
            return super.getLabel();
        }
    }
}
