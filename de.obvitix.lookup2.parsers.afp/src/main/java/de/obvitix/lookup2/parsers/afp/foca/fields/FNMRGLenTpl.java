/*
 * Template for the "FNMRGLen" field, with fixed length LENGTH_1 and type BinaryInteger.UBIN,
 * labelled as the FNM repeating group length.
 */
package de.obvitix.lookup2.parsers.afp.foca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class FNMRGLenTpl extends RichFieldTpl {
    
    /**
     * Singleton access
     */
    public static final FNMRGLenTpl INSTANCE = new FNMRGLenTpl();
    
    public FNMRGLenTpl() {

        super("FNMRGLen", "FNM repeating group length", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
    }

    /**
     * Returns a new RichField for each parent element, and every one refers to this single
     * template instance.
     */
    @Override
    public RichField instantiate(L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }

}
