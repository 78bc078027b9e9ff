/*
 * Template for the OPatDCnt font field, a UBIN value with the LENGTH_4 fixed length, and the
 * factory that creates its RichField.
 */
package de.obvitix.lookup2.parsers.afp.foca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class OPatDCntTpl extends RichFieldTpl {
    public static final OPatDCntTpl INSTANCE = new OPatDCntTpl();

    public OPatDCntTpl() {
        // Uses LENGTH_4 like NumCdPts rather than the LENGTH_2 of most neighbouring fields.
        super("OPatDCnt", "Outline pattern data count",
                FixedLengthTpl.LENGTH_4,
                BinaryInteger.UBIN
                );
    }

    @Override
    public RichField instantiate(L2ParentElement parentStructureElement) {
        // Returns a new plain RichField for the parent.
        return new RichField(parentStructureElement, this);
    }
}
