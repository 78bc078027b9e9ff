/*
 * Describes a one-byte unsigned flag field that is hidden from display, and creates a plain
 * RichField for each occurrence.
 */
package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * Hidden one-byte field holding a flag byte.
 */
public class FlagByteTpl extends RichFieldTpl {
    /**
     * Shared template; one instance serves every occurrence, since instantiate builds the fields.
     */
    public final static FlagByteTpl INSTANCE = new FlagByteTpl();

    /**
     * The second argument, which the other templates fill with a display label, is null here, so
     * this field carries only the id "Flag Byte".
     */
    public FlagByteTpl() {
        super("Flag Byte", null, FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
        // Visibility is set after super because the superclass constructor must run first; it
        // hides the field while its byte is still consumed.
        setVisible(false);
    }

    @Override public RichField instantiate(L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }
}
