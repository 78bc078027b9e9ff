/*
 * Template for the hidden "FNNData" field, whose length comes from RemainingLengthTpl.INSTANCE and
 * whose content is typed RawBuffer.INSTANCE instead of a numeric or text type.
 */
package de.obvitix.lookup2.parsers.afp.foca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.RawBuffer;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

/**
 * see also: NData
 */
public class FNNDataTpl extends RichFieldTpl {
    
    /**
     * Singleton access
     */
    public static final FNNDataTpl INSTANCE = new FNNDataTpl();
    
    public FNNDataTpl() {
        super("FNNData", "Font names map data", RemainingLengthTpl.INSTANCE, RawBuffer.INSTANCE);
        // Visibility is set on the template object itself, which instantiate passes to every
        // RichField it creates; Java requires super to run first.
        this.setVisible(false);  // Hide it
    }

    @Override
    public RichField instantiate(L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }

}
