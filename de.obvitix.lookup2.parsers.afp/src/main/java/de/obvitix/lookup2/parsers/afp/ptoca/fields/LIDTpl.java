/*
 * Describes the coded font local identifier as a one-byte unsigned binary field and creates plain
 * rich fields from that description, with no value table or custom printing.
 */
package de.obvitix.lookup2.parsers.afp.ptoca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * Implements the coded font local identifier.
 */
public class LIDTpl extends RichFieldTpl {

    /**
     * Shared instance, so one template object can be reused instead of building a new one for each
     * use.
     */
    public static final LIDTpl INSTANCE = new LIDTpl();

    public LIDTpl() {
        super("LID", "Coded Font Local Identifier", FixedLengthTpl.LENGTH_1 , BinaryInteger.UBIN);
    }

    @Override
    public RichField instantiate(L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }
}
