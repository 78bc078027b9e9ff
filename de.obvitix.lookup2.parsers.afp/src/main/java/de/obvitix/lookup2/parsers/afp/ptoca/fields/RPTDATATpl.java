/*
 * Describes the repeat data field, whose length is whatever remains and whose bytes are decoded as
 * text, and creates plain rich fields for it.
 */
package de.obvitix.lookup2.parsers.afp.ptoca.fields;

import de.obvitix.lookup2.parsers.afp.datatypes.StringTextUserDataEncoding;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

/**
 * Implements the data that is to be repeated.
 */
public class RPTDATATpl extends RichFieldTpl {

    /**
     * Shared instance, reused instead of constructing new templates.
     */
    public static final RPTDATATpl INSTANCE = new RPTDATATpl();

    public RPTDATATpl() {
        super("RPTDATA", "Repeat Data", RemainingLengthTpl.INSTANCE , StringTextUserDataEncoding.INSTANCE);
    }

    @Override
    public RichField instantiate(L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }
}
