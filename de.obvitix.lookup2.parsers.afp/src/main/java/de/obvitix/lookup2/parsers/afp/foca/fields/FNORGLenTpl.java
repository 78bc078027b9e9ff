/*
 * Template for the "FNORGLen" field, with fixed length LENGTH_1 and type BinaryInteger.UBIN,
 * labelled as the FNO repeating group length.
 */
package de.obvitix.lookup2.parsers.afp.foca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class FNORGLenTpl extends RichFieldTpl {
    
    /**
     * Singleton access
     */
    public static final FNORGLenTpl INSTANCE = new FNORGLenTpl();
    
    public FNORGLenTpl() {
        super("FNORGLen", "FNO repeating group length", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
    }

    /**
     * Returns a new RichField for each parent element and passes it this template, so every one
     * shares the same definition.
     */
    @Override
    public RichField instantiate(L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }

}
