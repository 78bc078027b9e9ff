/*
 * Image object node whose label is extended with the long name of a BIM found below it.
 */
package de.obvitix.lookup2.parsers.afp.modca.containers;

import de.obvitix.lookup2.parsers.afp.modca.records.BIM;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerContext;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;

public class ImageObjectContainer extends RichContainerContext {

    public ImageObjectContainer(L2ParentElement parent, RichContainerTpl type) {
        super(parent, type);
    }

    @Override
    public String getLabel() {
        BIM bim = findDown(BIM.class);
        if (bim != null && bim.getLongName() != null && !bim.getLongName().isEmpty()) {
            return super.getLabel() + ": " + bim.getLongName();
        }
        return super.getLabel();
    }
}
