/*
 * Describes a two-byte field named CPGID that is read with the BinaryInteger.UBIN datatype and
 * defines no value set or custom printing of its own.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class CPGIDTpl extends RichFieldTpl {
    public static final CPGIDTpl INSTANCE = new CPGIDTpl();
    
    public CPGIDTpl(){
        super("CPGID", "Code Page Global Identifer", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
    }
    
    /**
     * Returns a fresh RichField tied to the given parent and to this template on each call.
     */
    @Override
    public RichField instantiate(L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }

}
