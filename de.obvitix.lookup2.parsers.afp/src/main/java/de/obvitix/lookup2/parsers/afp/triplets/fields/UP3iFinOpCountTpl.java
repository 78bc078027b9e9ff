/*
 * Declares "FinOpCount", a one-byte unsigned binary count of operations, created as a
 * GenericIntegerNotSpecifiedField.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class UP3iFinOpCountTpl extends RichFieldTpl {
    
    public static final UP3iFinOpCountTpl INSTANCE = new UP3iFinOpCountTpl();

    public UP3iFinOpCountTpl() {
        // One unsigned byte limits the count to 0 through 255.
        super("FinOpCount", "Operations count", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
    }

    @Override
    public RichField instantiate(final L2ParentElement parentElement) {
        return new GenericIntegerNotSpecifiedField(parentElement, this);
    }

}
