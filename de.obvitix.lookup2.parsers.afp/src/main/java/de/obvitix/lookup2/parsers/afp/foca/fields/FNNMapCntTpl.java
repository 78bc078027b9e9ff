/*
 * Template for the "FNNMapCnt" field, with fixed length LENGTH_2 and type BinaryInteger.UBIN,
 * labelled as the FNN name count.
 */
package de.obvitix.lookup2.parsers.afp.foca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * see also: NMapCnt
 */
public class FNNMapCntTpl extends RichFieldTpl {
    
    /**
     * Singleton access
     */
    public static final FNNMapCntTpl INSTANCE = new FNNMapCntTpl();
    
    public FNNMapCntTpl() {
        super("FNNMapCnt", "FNN name count", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
    }

    /**
     * Returns a new RichField for each parent element, and each one refers back to this shared
     * template.
     */
    @Override
    public RichField instantiate(L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }

}
