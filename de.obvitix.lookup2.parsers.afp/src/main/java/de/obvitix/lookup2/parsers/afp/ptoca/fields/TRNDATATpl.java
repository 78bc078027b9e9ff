/*
 * Describes transparent data using the same length and text decoding setup as RPTDATATpl, and
 * creates plain rich fields for it.
 */
package de.obvitix.lookup2.parsers.afp.ptoca.fields;

import de.obvitix.lookup2.parsers.afp.datatypes.StringTextUserDataEncoding;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

/**
 * Implements the transparent data, taking up the remaining length.
 */
public class TRNDATATpl extends RichFieldTpl {

    /**
     * Shared instance, reused rather than constructed for each field.
     */
    public static final TRNDATATpl INSTANCE = new TRNDATATpl();

    public TRNDATATpl() {
        super("TRNDATA", "Transparent Data", RemainingLengthTpl.INSTANCE , StringTextUserDataEncoding.INSTANCE);
    }

    @Override
    public RichField instantiate(L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }
}
