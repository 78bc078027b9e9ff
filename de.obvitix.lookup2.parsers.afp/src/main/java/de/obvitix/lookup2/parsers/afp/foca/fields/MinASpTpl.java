/*
 * Template for the MinASp font field, a LENGTH_2 value read as BinaryInteger.SBIN, and the factory
 * for its RichField.
 */
package de.obvitix.lookup2.parsers.afp.foca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class MinASpTpl extends RichFieldTpl {
    public static final MinASpTpl INSTANCE = new MinASpTpl();

    public MinASpTpl() {
        // The signed type lets this minimum hold a value below zero, which unsigned reading would
        // turn into a large positive number.
        super("MinASp", "Minimum A-Space",
                FixedLengthTpl.LENGTH_2,
                BinaryInteger.SBIN
                );
    }

    @Override
    public RichField instantiate(L2ParentElement parentStructureElement) {
        // Returns a new RichField tied to the parent.
        return new RichField(parentStructureElement, this);
    }
}
