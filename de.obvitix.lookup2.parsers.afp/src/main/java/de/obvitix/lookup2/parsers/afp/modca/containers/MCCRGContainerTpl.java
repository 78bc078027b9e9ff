/*
 * Defines a hidden container for MCC repeating groups. Its length comes from RemainingLengthTpl,
 * and each child is parsed with MCCRGTpl.
 */
package de.obvitix.lookup2.parsers.afp.modca.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.modca.records.MCCRGTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

public class MCCRGContainerTpl extends RichContainerTpl {
    public static final MCCRGContainerTpl INSTANCE = new MCCRGContainerTpl();

    public MCCRGContainerTpl() {
        super("MCC Repeating Groups", null, Icons.SF_GROUP.getImage(), RemainingLengthTpl.INSTANCE);
        // Hiding the container makes the groups appear directly under the enclosing node.
        setVisible(false);
    }

    public void constitute() {
        addElementTemplate(MCCRGTpl.INSTANCE);
    }

    @Override
    public RichContainer instantiate(final L2ParentElement parent) {
        // Creates a plain RichContainer, since no behaviour beyond the template's is needed.
        return new RichContainer(parent, this);
    }
}
