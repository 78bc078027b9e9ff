/*
 * Declares the two-byte field labelled "Cell width (integer)". The shared INSTANCE is the
 * template, and each call to instantiate yields a distinct RichField attached to the given parent.
 */
package de.obvitix.lookup2.parsers.afp.goca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * Cell width integer.
 */
public class CELLWITpl extends RichFieldTpl {

    /**
     * Constant instance of Cell width integer field template.
     */
    public static final CELLWITpl INSTANCE = new CELLWITpl();

    /**
     * {@code CELLWITpl} constructor.
     */
    public CELLWITpl() {
        // The value is read with BinaryInteger.SBIN, matching CELLHITpl and differing from the
        // UBIN used by the fraction fields CELLWFRTpl and CELLHFRTpl.
        super("CELLWI", "Cell width (integer)", FixedLengthTpl.LENGTH_2, BinaryInteger.SBIN);
    }

    @Override
    public RichField instantiate(L2ParentElement parent) {

        return new RichField(parent, this);
    }
}
