/*
 * Defines the template for the IPD "Content" node. It has no length field (NoLengthTpl), accepts
 * only ISDFContainer children and creates IPDContent nodes, whose update hands those children to
 * the IPD records container.
 */
package de.obvitix.lookup2.parsers.afp.modca.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.decorators.PetrolBoldDecorator;
import de.obvitix.lookup2.parsers.afp.ioca.containers.ISDFContainerTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.NoLengthTpl;

public class IPDContentTpl extends RichContainerTpl {
    public static final IPDContentTpl INSTANCE = new IPDContentTpl();

    public IPDContentTpl() {
        super("Content", null, Icons.SF_GROUP.getImage(), NoLengthTpl.INSTANCE);
        setDecorator(PetrolBoldDecorator.INSTANCE);
    }

    public void constitute() {
        // ISDFContainer is the only child template, matching the ISDFContainer class that
        // IPDContent.update passes on.
        addElementTemplate(ISDFContainerTpl.INSTANCE);
    }

    @Override
    public RichContainer instantiate(final L2ParentElement parent) {
        // Creating IPDContent rather than a plain RichContainer is what gives this node its update
        // behaviour.
        return new IPDContent(parent, this);
    }
}
