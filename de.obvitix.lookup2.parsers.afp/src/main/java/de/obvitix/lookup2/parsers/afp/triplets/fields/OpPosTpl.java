/*
 * Declares the OpPos field, read with FixedLengthTpl.LENGTH_2 as BinaryInteger.UBIN. It has no
 * value set, so it carries a plain number. instantiate gives each parent element a new RichField
 * bound to this template.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class OpPosTpl extends RichFieldTpl {
    
    public static final OpPosTpl INSTANCE = new OpPosTpl(); 

    public OpPosTpl() {
        super(
                "OpPos",
                "Position on axis in millimeters",
                FixedLengthTpl.LENGTH_2,
                BinaryInteger.UBIN);
    }

    @Override
    public RichField instantiate(L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }

}
