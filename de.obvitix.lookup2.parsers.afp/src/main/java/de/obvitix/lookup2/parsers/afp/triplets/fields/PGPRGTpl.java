/*
 * Declares the PGPRG field, read with FixedLengthTpl.LENGTH_1 as BinaryInteger.UBIN. It has no
 * value set, so the number is shown as is. instantiate hands each parent element its own RichField
 * bound to the shared template.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class PGPRGTpl extends RichFieldTpl {
    
    public static final PGPRGTpl INSTANCE = new PGPRGTpl(); 

    public PGPRGTpl() {
        super(
                "PGPRG",
                "PGP repeating group number",
                FixedLengthTpl.LENGTH_1,
                BinaryInteger.UBIN);
    }

    @Override
    public RichField instantiate(L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }

}
