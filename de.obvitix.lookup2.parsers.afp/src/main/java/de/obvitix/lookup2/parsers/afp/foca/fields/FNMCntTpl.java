/*
 * Template for the "FNMCnt" field, with fixed length LENGTH_2 and type BinaryInteger.UBIN; its
 * label reads "FNM index" even though the name ends in Cnt.
 */
package de.obvitix.lookup2.parsers.afp.foca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * fontnumber: FNMCnt
 */
public class FNMCntTpl extends RichFieldTpl {

    /**
     * Singleton access
     */
    public static final FNMCntTpl INSTANCE = new FNMCntTpl();

    public FNMCntTpl() {
        super("FNMCnt", "FNM index", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
    }

    /**
     * Each call yields a new RichField bound to the given parent, and all of them share this
     * template.
     */
    @Override
    public RichField instantiate(L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }

}
