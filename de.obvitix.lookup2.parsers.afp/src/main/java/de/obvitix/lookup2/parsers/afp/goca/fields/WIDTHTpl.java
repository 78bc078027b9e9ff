/*
 * Describes a two-byte unsigned WIDTH field held in a plain RichField with default printing.
 */
package de.obvitix.lookup2.parsers.afp.goca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/** Template for the width field */
public class WIDTHTpl extends RichFieldTpl {
    
    /**
     * Shared instance created at class load; the constructor stays public.
     */
    public static final WIDTHTpl INSTANCE = new WIDTHTpl();
    
    public WIDTHTpl() {
        super("WIDTH", "Width",
              FixedLengthTpl.LENGTH_2,
              BinaryInteger.UBIN
        );
    }
    
    /**
     * Each call returns a new field for the given parent.
     */
    @Override public RichField instantiate(final L2ParentElement parentElement) { return new RichField(parentElement, this); }
}
