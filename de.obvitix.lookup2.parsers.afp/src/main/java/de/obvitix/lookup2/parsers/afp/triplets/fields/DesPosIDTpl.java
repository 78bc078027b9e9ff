/*
 * Describes a one-byte field read as BinaryInteger.UBIN whose label names the associated Object
 * Area Position structured field. It defines no value set.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class DesPosIDTpl extends RichFieldTpl {
    public static final DesPosIDTpl INSTANCE = new DesPosIDTpl();
    
    public DesPosIDTpl(){
        super("DesPosID", "Associated Object Area Position (OBP) SF", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
    }
    
    /**
     * Returns a new RichField on each call, bound to the given parent and to this template.
     */
    @Override
    public RichField instantiate(L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }
    
}
