/*
 * Template for the one-byte unsigned integer labelled "SF Identifier Introducer", read with
 * BinaryInteger.UBIN so any byte value from 0 to 255 fits; instantiate yields a plain RichField
 * per occurrence.
 */
package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * One-byte structured field identifier introducer.
 */
public class D3xTpl extends RichFieldTpl {
    /**
     * Shared template reused across occurrences.
     */
    public final static D3xTpl INSTANCE = new D3xTpl();

    public D3xTpl() {
        super("D3", "SF Identifier Introducer", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
    }

    /**
     * Returns a new RichField under the given parent on each call.
     */
    @Override public RichField instantiate(L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }
}
