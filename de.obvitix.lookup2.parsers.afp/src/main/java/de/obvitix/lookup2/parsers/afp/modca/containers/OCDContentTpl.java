/*
 * Template for the "Content" node of an object container: it has no length of its own
 * (NoLengthTpl), uses the object-container icon and the petrol-bold decorator, and its instantiate
 * creates an OCDContent node for the given parent.
 */
package de.obvitix.lookup2.parsers.afp.modca.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.decorators.PetrolBoldDecorator;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichObjectContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichObjectContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.NoLengthTpl;

public class OCDContentTpl extends RichObjectContainerTpl {

    public static final OCDContentTpl INSTANCE = new OCDContentTpl();

    public OCDContentTpl() {

        super("Content", null, Icons.OBJECT_CONTAINER.getImage(), NoLengthTpl.INSTANCE);

        setDecorator(PetrolBoldDecorator.INSTANCE);
    }

    @Override
    public RichObjectContainer instantiate(L2ParentElement parent) {

        return new OCDContent(parent, this);
    }

}
