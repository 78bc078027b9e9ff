/*
 * Runtime node for an object container group; its label gains the long name of its BOC record when
 * one is present.
 */
package de.obvitix.lookup2.parsers.afp.modca.containers;

import de.obvitix.lookup2.parsers.afp.modca.records.BOC;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerContext;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;

public class ObjectContainerGroupContainer extends RichContainerContext {

    public ObjectContainerGroupContainer(L2ParentElement parent, RichContainerTpl template) {
        super(parent, template);
    }

    @Override
    public String getLabel() {

        BOC element = findDown(BOC.class);

        // Falls back to the plain label when no BOC is found or its long name is null or empty;
        // otherwise a label X with long name Y gives "X: Y".
        if (element != null && element.getLongName() != null && !element.getLongName().isEmpty()) {
            return super.getLabel() + ": " + element.getLongName();
        } else {
            return super.getLabel();
        }
    }
}
