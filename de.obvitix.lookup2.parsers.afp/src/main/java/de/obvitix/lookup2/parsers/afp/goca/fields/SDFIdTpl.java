/*
 * Describes the one-byte unsigned SDF field with its name and description.
 */
package de.obvitix.lookup2.parsers.afp.goca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/** Template for the Self Defining Field Id.<br>Returns a SDFId-Object */
public class SDFIdTpl extends RichFieldTpl {
    
    /**
     * Shared instance created when the class loads.
     */
    public static final SDFIdTpl INSTANCE = new SDFIdTpl();
    
    public SDFIdTpl() {
        super("SDF", "Self-Defining Field ID",
              FixedLengthTpl.LENGTH_1,
              BinaryInteger.UBIN
        );
    }
    
    /**
     * Using SDFId instead of a plain RichField is what makes the value print as hex with error
     * handling.
     */
    @Override public RichField instantiate(final L2ParentElement parentElement) { return new SDFId(parentElement, this); }
}
