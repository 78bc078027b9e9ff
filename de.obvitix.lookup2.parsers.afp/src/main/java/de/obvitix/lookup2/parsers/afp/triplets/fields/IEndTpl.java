/*
 * Template for the IEnd field: it fixes the display name, the description, a LENGTH_2 fixed length
 * and the BinaryInteger.UBIN datatype, and builds a RichField tied to a parent element from them.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class IEndTpl extends RichFieldTpl {

    public final static IEndTpl INSTANCE = new IEndTpl();

    public IEndTpl() {
        super("IEnd", "I-coordinate for prim. end point", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
    }

    @Override
    public RichField instantiate(L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }

}
