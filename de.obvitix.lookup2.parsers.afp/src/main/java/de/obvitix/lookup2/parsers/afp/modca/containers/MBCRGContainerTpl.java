/*
 * Defines a hidden container for MBC repeating groups. Its length comes from RemainingLengthTpl,
 * and each child is parsed with MBCRGTpl.
 */
package de.obvitix.lookup2.parsers.afp.modca.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.modca.records.MBCRGTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

public class MBCRGContainerTpl extends RichContainerTpl {
    public static final MBCRGContainerTpl INSTANCE = new MBCRGContainerTpl();

    public MBCRGContainerTpl() {
        super("MBC Repeating Groups", null, Icons.SF_GROUP.getImage(), RemainingLengthTpl.INSTANCE);
        // Hiding the container makes the groups appear directly under the enclosing node.
        setVisible(false);
    }

    public void constitute() {
        addElementTemplate(MBCRGTpl.INSTANCE);
    }

    @Override
    public RichContainer instantiate(final L2ParentElement parent) {
        // Creates a plain RichContainer, since no behaviour beyond the template's is needed.
        return new RichContainer(parent, this);
    }
}
