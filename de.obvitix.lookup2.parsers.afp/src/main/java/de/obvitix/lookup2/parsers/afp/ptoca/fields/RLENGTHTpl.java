/*
 * Describes the length parameter as a two-byte signed binary field and creates plain rich fields
 * for it, with no value table or custom printing.
 */
package de.obvitix.lookup2.parsers.afp.ptoca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * Implements the length parameter (two bytes, signed).
 */
public class RLENGTHTpl extends RichFieldTpl {

    /**
     * Shared instance that saves building a new template for each use.
     */
    public static final RLENGTHTpl INSTANCE = new RLENGTHTpl();

    public RLENGTHTpl() {
        super("RLENGTH", "Length", FixedLengthTpl.LENGTH_2 , BinaryInteger.SBIN);
    }

    @Override
    public RichField instantiate(L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }
}
