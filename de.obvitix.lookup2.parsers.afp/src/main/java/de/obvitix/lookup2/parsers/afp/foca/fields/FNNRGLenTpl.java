/*
 * Template for the "FNNRGLen" field, with fixed length LENGTH_1 and type BinaryInteger.UBIN,
 * labelled as the FNN repeating group length.
 */
package de.obvitix.lookup2.parsers.afp.foca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class FNNRGLenTpl extends RichFieldTpl {
    
    /**
     * Singleton access
     */
    public static final FNNRGLenTpl INSTANCE = new FNNRGLenTpl();
    
    public FNNRGLenTpl() {
        super("FNNRGLen", "FNN repeating group length", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
    }

    /**
     * Each call creates a new RichField bound to the given parent, and all such fields share this
     * one template instance.
     */
    @Override
    public RichField instantiate(L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }

}
