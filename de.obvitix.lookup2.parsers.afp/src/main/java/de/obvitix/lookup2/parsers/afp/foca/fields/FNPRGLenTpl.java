/*
 * Template for the "FNPRGLen" field, with fixed length LENGTH_1 and type BinaryInteger.UBIN,
 * labelled as the FNP repeating group length.
 */
package de.obvitix.lookup2.parsers.afp.foca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class FNPRGLenTpl extends RichFieldTpl {
    
    /**
     * Singleton access
     */
    public static final FNPRGLenTpl INSTANCE = new FNPRGLenTpl();
    
    public FNPRGLenTpl() {
        super("FNPRGLen", "FNP repeating group length", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
    }

    /**
     * Each call yields a new RichField tied to the given parent, and all of them refer to this
     * single template instance.
     */
    @Override
    public RichField instantiate(L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }

}
