/*
 * Defines the template for a two-byte unsigned integer field that counts the following LND, RCD or
 * XMD structured fields; each occurrence becomes a plain RichField under its parent.
 */
package de.obvitix.lookup2.parsers.afp.line.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class NumDSCTpl extends RichFieldTpl {
    public static final NumDSCTpl INSTANCE = new NumDSCTpl();

    /**
     * Name, label, two-byte fixed length and unsigned datatype go to the base template.
     */
    public NumDSCTpl() {
        super("NumDSC", "Following LND, RCD or XMD SFs count", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
    }

    @Override
    public RichField instantiate(L2ParentElement parent) {
        return new RichField(parent, this);
    }
}
