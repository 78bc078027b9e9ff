/*
 * Describes the width parameter as a three-byte value decoded by the INT_2_DEC_1 fraction type,
 * and creates plain rich fields for it.
 */
package de.obvitix.lookup2.parsers.afp.ptoca.fields;

import de.obvitix.lookup2.parsers.afp.datatypes.BinaryDoubleFraction;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * Implements the width parameter as a three byte fraction.
 */
public class RWIDTHTpl extends RichFieldTpl {

    /**
     * Shared instance; the public constructor still allows separate ones to be built.
     */
    public static final RWIDTHTpl INSTANCE = new RWIDTHTpl();

    public RWIDTHTpl() {
        super("RWIDTH", "Width", FixedLengthTpl.LENGTH_3, BinaryDoubleFraction.INT_2_DEC_1);
    }

    @Override
    public RichField instantiate(L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }

}
