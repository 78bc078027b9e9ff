/*
 * Handles a text extension field decoded with StringTextTripletEncoding. Its length comes from
 * RemainingLengthTpl instead of from a fixed byte count.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.afp.datatypes.StringTextTripletEncoding;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

public class DatExtTpl extends RichFieldTpl {
    public static final DatExtTpl INSTANCE = new DatExtTpl();
    
    public DatExtTpl(){
        super("DatExt", "Extension (text format)", RemainingLengthTpl.INSTANCE, StringTextTripletEncoding.INSTANCE);
    }
    
    /**
     * Each call returns a new RichField linked to the parent and to this template.
     */
    @Override
    public RichField instantiate(L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }
    
}
