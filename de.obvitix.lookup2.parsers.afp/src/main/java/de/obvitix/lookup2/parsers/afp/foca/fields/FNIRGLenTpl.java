/*
 * Template for the "FNIRGLen" field, with fixed length LENGTH_1 and type BinaryInteger.UBIN,
 * labelled as the FNI repeating group length.
 */
package de.obvitix.lookup2.parsers.afp.foca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class FNIRGLenTpl extends RichFieldTpl {

    /**
     * Singleton access
     */
    public static final FNIRGLenTpl INSTANCE = new FNIRGLenTpl();

    public FNIRGLenTpl() {
        super("FNIRGLen", "FNI repeating group length", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
    }

    /**
     * Creates a new RichField for each parent element and passes this template to it, so all such
     * fields share one definition.
     */
    @Override
    public RichField instantiate(L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }

}
