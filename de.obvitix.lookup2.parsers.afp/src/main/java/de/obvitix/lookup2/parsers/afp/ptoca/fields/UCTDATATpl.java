/*
 * Declares the UCTDATA field, whose length comes from RemainingLengthTpl and whose content is held
 * with the RawBlob datatype. instantiate wraps each occurrence in a plain RichField, and INSTANCE
 * is a shared ready-made template.
 */
package de.obvitix.lookup2.parsers.afp.ptoca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.RawBlob;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

public class UCTDATATpl extends RichFieldTpl {

    public static final UCTDATATpl INSTANCE = new UCTDATATpl();
    
    public UCTDATATpl() {
        super("UCTDATA", "UCT Data", RemainingLengthTpl.INSTANCE, RawBlob.INSTANCE);
    }

    @Override
    public RichField instantiate(L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }

}
