/*
 * Describes a two-byte unsigned VAXIS field holding the y-axis length of an ellipsed corner, read
 * as a plain RichField.
 */
package de.obvitix.lookup2.parsers.afp.goca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/** Template for the y-axis ellipsed corner length field */
public class VAXISTpl extends RichFieldTpl {
    
    public static final VAXISTpl INSTANCE = new VAXISTpl();
    
    public VAXISTpl() {
        super("VAXIS", "Y-axis ellipsed corner length",
              FixedLengthTpl.LENGTH_2,
              BinaryInteger.UBIN
        );
    }
    
    /**
     * No value set is defined, so every number is shown with the default rendering.
     */
    @Override public RichField instantiate(final L2ParentElement parentElement) { return new RichField(parentElement, this); }
}
