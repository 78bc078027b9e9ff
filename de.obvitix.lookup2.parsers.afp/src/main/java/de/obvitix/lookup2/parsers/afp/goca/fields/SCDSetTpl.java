/*
 * Describes a one-byte unsigned field named SET with a description, parsed as a plain RichField
 * and hidden from display.
 */
package de.obvitix.lookup2.parsers.afp.goca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/** Wrapper for the SET field in SCD.<br>Field SET is not shown in the tree. */
public class SCDSetTpl extends RichFieldTpl {
    
    public static final SCDSetTpl INSTANCE = new SCDSetTpl();
    
    public SCDSetTpl() {
        super("SET", "SCD Instructions Set",
              FixedLengthTpl.LENGTH_1,
              BinaryInteger.UBIN
        );
        // Runs after super because Java requires the superclass constructor first; the visibility
        // flag is set once here on the template itself.
        this.setVisible(false);
    }
    
    @Override public RichField instantiate(final L2ParentElement parentElement) { return new RichField(parentElement, this); }
}
