/*
 * Template for the "FGID" field, with fixed length LENGTH_2 and type BinaryInteger.UBIN; INSTANCE
 * is created when the class loads.
 */
package de.obvitix.lookup2.parsers.afp.foca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class FGIDTpl extends RichFieldTpl {
    
    /**
     * Singleton access
     */
    public static final FGIDTpl INSTANCE = new FGIDTpl();
    
    public FGIDTpl() {
        super("FGID", "Font Global Identifer", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
    }

    /**
     * Returns a new RichField for each parent element, each one referring back to this shared
     * template.
     */
    @Override
    public RichField instantiate(L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }

}
