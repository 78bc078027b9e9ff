/*
 * Describes the repeat length, the overall byte count to fill with repeated data, as a two-byte
 * unsigned field and creates plain rich fields for it.
 */
package de.obvitix.lookup2.parsers.afp.ptoca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * Implements the overall number of bytes to be filled with repeating data.
 */
public class RptLENGTHTpl extends RichFieldTpl {

    public static final RptLENGTHTpl INSTANCE = new RptLENGTHTpl();

    public RptLENGTHTpl() {
        // The two bytes are read unsigned, so they hold 0 to 65535, whereas RLENGTHTpl reads its
        // two bytes as signed.
        super("RLENGTH", "Overall bytes to be filled with repeating data", FixedLengthTpl.LENGTH_2 , BinaryInteger.UBIN);
    }

    @Override
    public RichField instantiate(L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }
}
