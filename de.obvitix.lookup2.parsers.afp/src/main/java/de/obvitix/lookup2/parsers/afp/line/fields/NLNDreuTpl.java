/*
 * Defines the template for a two-byte unsigned integer field labeled as the next LND if reusing
 * data; instantiate creates a plain RichField bound to the given parent for each occurrence.
 */
package de.obvitix.lookup2.parsers.afp.line.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class NLNDreuTpl extends RichFieldTpl {
    public static final NLNDreuTpl INSTANCE = new NLNDreuTpl();

    /**
     * Name, label, two-byte length and unsigned datatype are handed to the base template.
     */
    public NLNDreuTpl() {
        super("NLNDreu", "Next LND if reusing data", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
    }
    
    @Override
    public RichField instantiate(L2ParentElement parent) {
        return new RichField(parent, this);
    }
}
