/*
 * Describes a 32-byte owner name field decoded with StringTextTripletEncoding.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.afp.datatypes.StringTextTripletEncoding;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class CompNameTpl extends RichFieldTpl {
    /**
     * Must stay declared above INSTANCE: static fields initialise in textual order, and the
     * constructor that runs for INSTANCE reads LENGTH, which would still be null if it were
     * declared later.
     */
    public static final FixedLengthTpl LENGTH   = new FixedLengthTpl(32);
    public static final CompNameTpl INSTANCE    = new CompNameTpl();
    
    public CompNameTpl(){
        super("CompName", "Owner", LENGTH, StringTextTripletEncoding.INSTANCE);
    }
    
    @Override
    public RichField instantiate(L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }
    
}
