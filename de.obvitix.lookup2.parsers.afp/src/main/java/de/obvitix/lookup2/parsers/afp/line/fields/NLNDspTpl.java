/*
 * Defines the template for a two-byte unsigned integer field labeled as the next LND if spacing;
 * instantiate wraps each occurrence in a plain RichField under its parent.
 */
package de.obvitix.lookup2.parsers.afp.line.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class NLNDspTpl extends RichFieldTpl {
    public static final NLNDspTpl INSTANCE = new NLNDspTpl();

    /**
     * Name, label, two-byte length and unsigned datatype are passed to the base template.
     */
    public NLNDspTpl() {
        super("NLNDsp", "Next LND if spacing", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
    }

    @Override
    public RichField instantiate(L2ParentElement parent) {
        return new RichField(parent, this);
    }

}
