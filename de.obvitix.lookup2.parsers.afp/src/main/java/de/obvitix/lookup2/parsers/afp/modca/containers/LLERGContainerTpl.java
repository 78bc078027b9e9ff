/*
 * Defines a hidden container that groups LLE repeating groups. It takes its length from
 * RemainingLengthTpl, and each child is parsed with LLERGTpl.
 */
package de.obvitix.lookup2.parsers.afp.modca.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.modca.records.LLERGTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerContext;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

public class LLERGContainerTpl extends RichContainerTpl {
    public static final LLERGContainerTpl INSTANCE = new LLERGContainerTpl();

    public LLERGContainerTpl() {
        super("LLE Repeating Groups", null, Icons.SF_GROUP.getImage(), RemainingLengthTpl.INSTANCE);
        // Hiding the container makes the repeating groups appear directly under the enclosing
        // node.
        setVisible(false);
    }

    public void constitute() {
        addElementTemplate(LLERGTpl.INSTANCE);
    }

    @Override
    public RichContainer instantiate(final L2ParentElement parent) {
        // Unlike the other repeating-group containers, this one creates a RichContainerContext
        // rather than a plain RichContainer.
        return new RichContainerContext(parent, this);
    }
}
