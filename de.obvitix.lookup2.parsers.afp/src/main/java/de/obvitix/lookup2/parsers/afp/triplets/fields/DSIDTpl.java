/*
 * Covers a 44-byte data set ID field decoded as StringTextTripletEncoding text.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.afp.datatypes.StringTextTripletEncoding;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.LongValue;

public class DSIDTpl extends RichFieldTpl {
    public static final DSIDTpl INSTANCE = new DSIDTpl();
    
    /**
     * Builds its own FixedLengthTpl from a LongValue of 44 rather than using a shared constant, so
     * each construction makes a new length template.
     */
    public DSIDTpl(){
        super("DSID", "Data set ID", new FixedLengthTpl(new LongValue(44L)), StringTextTripletEncoding.INSTANCE);
    }
    
    @Override
    public RichField instantiate(L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }
}
