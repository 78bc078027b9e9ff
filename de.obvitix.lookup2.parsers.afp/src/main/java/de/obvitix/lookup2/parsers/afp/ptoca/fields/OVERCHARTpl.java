/*
 * Describes the overstrike character code point as a two-byte unsigned field and creates plain
 * rich fields for it, with no value table or custom printing.
 */
package de.obvitix.lookup2.parsers.afp.ptoca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * Implements the overstrike character code point.
 */
public class OVERCHARTpl extends RichFieldTpl {

    /**
     * Shared instance, so one template object can be reused instead of building a new one.
     */
    public static final OVERCHARTpl INSTANCE = new OVERCHARTpl();

    public OVERCHARTpl() {
        super("OVERCHAR", "Overstrike character codepoint", FixedLengthTpl.LENGTH_2 , BinaryInteger.UBIN);
    }

    @Override
    public RichField instantiate(L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }
}
