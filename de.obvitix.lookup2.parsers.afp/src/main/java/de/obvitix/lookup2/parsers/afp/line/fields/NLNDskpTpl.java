/*
 * Defines the template for a two-byte unsigned integer field labeled as the next LND if skipping;
 * each occurrence is built as a plain RichField attached to its parent element.
 */
package de.obvitix.lookup2.parsers.afp.line.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class NLNDskpTpl extends RichFieldTpl {
    public static final NLNDskpTpl INSTANCE = new NLNDskpTpl();

    /**
     * Name, label, two-byte fixed length and unsigned datatype go to the base template.
     */
    public NLNDskpTpl() {
        super("NLNDskp", "Next LND if skipping", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
    }
    
    @Override
    public RichField instantiate(L2ParentElement parent) {
        return new RichField(parent, this);
    }
}
