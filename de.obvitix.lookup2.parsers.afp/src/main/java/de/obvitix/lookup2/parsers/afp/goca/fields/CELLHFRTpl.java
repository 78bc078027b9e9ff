/*
 * Declares the two-byte field labelled "Cell height (fraction)". The shared INSTANCE serves as the
 * template, and instantiate makes a separate RichField for each occurrence, attached to the given
 * parent.
 */
package de.obvitix.lookup2.parsers.afp.goca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * Cell height fraction.
 */
public class CELLHFRTpl extends RichFieldTpl {

    /**
     * Constant instance of Cell height fraction field template.
     */
    public static final CELLHFRTpl INSTANCE = new CELLHFRTpl();

    /**
     * {@code CELLHFRTpl} constructor.
     */
    public CELLHFRTpl() {
        // LENGTH_2 fixes the field at two bytes, and BinaryInteger.UBIN is the type used to read
        // them.
        super("CELLHFR", "Cell height (fraction)", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
    }

    @Override
    public RichField instantiate(L2ParentElement parent) {

        return new RichField(parent, this);
    }
}
