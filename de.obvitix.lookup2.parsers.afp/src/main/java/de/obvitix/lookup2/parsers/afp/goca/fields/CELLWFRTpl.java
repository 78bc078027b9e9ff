/*
 * Declares the two-byte field labelled "Cell width (fraction)". The single shared INSTANCE acts as
 * the template, and instantiate creates one new RichField per occurrence, linked to the parent
 * passed in.
 */
package de.obvitix.lookup2.parsers.afp.goca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * Cell width fraction.
 */
public class CELLWFRTpl extends RichFieldTpl {

    /**
     * Constant instance of Cell width fraction field template.
     */
    public static final CELLWFRTpl INSTANCE = new CELLWFRTpl();

    /**
     * {@code CELLWFRTpl} constructor.
     */
    public CELLWFRTpl() {
        // This uses UBIN like CELLHFRTpl, while the integer counterpart CELLWITpl uses SBIN over
        // the same two-byte length.
        super("CELLWFR", "Cell width (fraction)", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
    }

    @Override
    public RichField instantiate(L2ParentElement parent) {

        return new RichField(parent, this);
    }
}
