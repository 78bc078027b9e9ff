/*
 * Template for the NumCdPts font field, an unsigned binary integer with the wider LENGTH_4 fixed
 * length, and the factory for its RichField instances.
 */
package de.obvitix.lookup2.parsers.afp.foca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class NumCdPtsTpl extends RichFieldTpl {
    public static final NumCdPtsTpl INSTANCE = new NumCdPtsTpl();

    public NumCdPtsTpl() {
        // LENGTH_4 is used here, unlike the LENGTH_2 size fields; changing it would shift where
        // every following field is read.
        super("NumCdPts", "Assigned coded graphic characters",
                FixedLengthTpl.LENGTH_4,
                BinaryInteger.UBIN
                );
    }

    @Override
    public RichField instantiate(L2ParentElement parentStructureElement) {
        // Returns a new plain RichField for each parent.
        return new RichField(parentStructureElement, this);
    }
}
