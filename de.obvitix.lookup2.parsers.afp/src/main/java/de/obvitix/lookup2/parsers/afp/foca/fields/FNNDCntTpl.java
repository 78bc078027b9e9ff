/*
 * Template for the "FNNDCnt" field, with fixed length LENGTH_4 and type BinaryInteger.UBIN,
 * labelled as the FNN data count.
 */
package de.obvitix.lookup2.parsers.afp.foca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * see also: NDCnt
 */
public class FNNDCntTpl extends RichFieldTpl {
    
    /**
     * Singleton access
     */
    public static final FNNDCntTpl INSTANCE = new FNNDCntTpl();
    
    public FNNDCntTpl() {
        super("FNNDCnt", "FNN data count", FixedLengthTpl.LENGTH_4, BinaryInteger.UBIN);
    }

    /**
     * Each call creates a new RichField tied to the given parent and hands it this template, so
     * the fields share one definition.
     */
    @Override
    public RichField instantiate(L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }

}
