/*
 * Declares the two-byte field labelled "Cell height (integer)". Its single INSTANCE is shared, and
 * instantiate builds a new RichField for each occurrence under the supplied parent element.
 */
package de.obvitix.lookup2.parsers.afp.goca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * Cell height integer.
 */
public class CELLHITpl extends RichFieldTpl {

    /**
     * Constant instance of Cell height integer field template.
     */
    public static final CELLHITpl INSTANCE = new CELLHITpl();

    /**
     * {@code CELLHITpl} constructor.
     */
    public CELLHITpl() {
        // The two bytes are read with BinaryInteger.SBIN, whereas the companion CELLHFRTpl reads
        // its two bytes with UBIN.
        super("CELLHI", "Cell height (integer)", FixedLengthTpl.LENGTH_2, BinaryInteger.SBIN);
    }

    @Override
    public RichField instantiate(L2ParentElement parent) {

        return new RichField(parent, this);
    }
}
