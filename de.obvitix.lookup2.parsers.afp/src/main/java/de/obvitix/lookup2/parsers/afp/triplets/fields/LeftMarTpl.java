/*
 * Template for the LeftMar field, a left margin held as a LENGTH_2 BinaryInteger.UBIN value with
 * no value set of its own; instantiate creates a new RichField bound to the given parent and to
 * this template.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class LeftMarTpl extends RichFieldTpl {

    public final static LeftMarTpl INSTANCE = new LeftMarTpl();

    public LeftMarTpl() {
        super("LeftMar", "Left margin", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
    }

    @Override
    public RichField instantiate(L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }

}
