/*
 * Describes an unsigned binary integer field under the fixed-length template LENGTH_1, named
 * "TLengthField". Its instantiate method creates a new RichField bound to the given parent and
 * this template.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class TLengthFieldTpl extends RichFieldTpl {

    /**
     * Shared instance that TLengthTpl passes to its length template, so both use the same field
     * description.
     */
    public static final TLengthFieldTpl INSTANCE = new TLengthFieldTpl();

    public TLengthFieldTpl() {
        super("TLengthField",
                "Triplet Length Field",
                FixedLengthTpl.LENGTH_1,
                BinaryInteger.UBIN);
    }

    @Override
    public RichField instantiate(L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }

}
