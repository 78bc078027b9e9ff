/*
 * Template for the "FigSpInc" field, with fixed length LENGTH_2 and type BinaryInteger.UBIN,
 * labelled as the figure space increment.
 */
package de.obvitix.lookup2.parsers.afp.foca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class FigSpIncTpl extends RichFieldTpl {
    
    /**
     * Singleton access
     */
    public static final FigSpIncTpl INSTANCE = new FigSpIncTpl();
    
    public FigSpIncTpl() {
        super("FigSpInc", "Figure space increment", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
    }

    /**
     * Creates a new RichField for each parent element and hands it this template, so all such
     * fields share one definition.
     */
    @Override
    public RichField instantiate(L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }

}
