/*
 * Covers a free-text comment field decoded with StringTextTripletEncoding. Its length is taken
 * from RemainingLengthTpl rather than from a fixed count.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.afp.datatypes.StringTextTripletEncoding;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

public class CommentTpl extends RichFieldTpl {
    public static final CommentTpl INSTANCE = new CommentTpl();
    
    /**
     * Passes null for the description that the other templates fill with a label.
     */
    public CommentTpl(){
        super("Comment", null, RemainingLengthTpl.INSTANCE, StringTextTripletEncoding.INSTANCE);
    }
    
    @Override
    public RichField instantiate(L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }
    
}
