/*
 * Defines the template for a two-byte unsigned integer field labeled as the next LND if
 * conditional processing; each parsed occurrence becomes a plain RichField bound to its parent
 * element.
 */
package de.obvitix.lookup2.parsers.afp.line.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class NLNDccpTpl extends RichFieldTpl {
    public static final NLNDccpTpl INSTANCE = new NLNDccpTpl();

    /**
     * Name, label, two-byte fixed length and unsigned datatype go to the base template.
     */
    public NLNDccpTpl() {
        super("NLNDccp", "Next LND if conditional processing", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
    }
    
    @Override
    public RichField instantiate(L2ParentElement parent) {
        return new RichField(parent, this);
    }
}
