/*
 * Defines the "Element data" link-target container template, shown with the link icon and the
 * petrol bold decorator, whose length template is RemainingLengthTpl.INSTANCE.
 */
package de.obvitix.lookup2.parsers.icc.targets;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.icc.Icons;
import de.obvitix.lookup2.parsers.icc.decorators.PetrolBoldDecorator;
import de.obvitix.lookup2.parsers.impl.rich.RichLinkTargetContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichLinkTargetContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

public class ICCDataTpl extends RichLinkTargetContainerTpl {

    /**
     * Shared instance, though the public constructor still allows separate copies.
     */
    public static final ICCDataTpl INSTANCE = new ICCDataTpl();

    public ICCDataTpl() {
        super("Element data", null, Icons.LINK.getImage(), (L2RichLengthTpl) RemainingLengthTpl.INSTANCE);
        setDecorator(PetrolBoldDecorator.INSTANCE);
    }

    @Override
    public RichLinkTargetContainer instantiate(L2ParentElement parent) {
        // Each call creates a new container tied to the given parent and to this template.
        return new RichLinkTargetContainer(parent, this);
    }
}
