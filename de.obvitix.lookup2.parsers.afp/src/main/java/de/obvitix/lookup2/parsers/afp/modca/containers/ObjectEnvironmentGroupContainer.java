/*
 * Runtime node for an object environment group; its label gains the long name of its BOG record
 * when one is present.
 */
package de.obvitix.lookup2.parsers.afp.modca.containers;

import de.obvitix.lookup2.parsers.afp.modca.records.BOG;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerContext;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;

public class ObjectEnvironmentGroupContainer extends RichContainerContext {

    public ObjectEnvironmentGroupContainer(L2ParentElement parent, RichContainerTpl template) {
        super(parent, template);
    }

    @Override
    public String getLabel() {

        BOG element = findDown(BOG.class);

        // With no BOG, or a null or empty long name, the plain label is kept; otherwise a label X
        // with long name Y gives "X: Y".
        if (element != null && element.getLongName() != null && !element.getLongName().isEmpty()) {
            return super.getLabel() + ": " + element.getLongName();
        } else {
            return super.getLabel();
        }
    }
}
