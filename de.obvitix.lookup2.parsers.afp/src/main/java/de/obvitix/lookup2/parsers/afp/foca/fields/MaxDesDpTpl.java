/*
 * Template for the MaxDesDp font field, a LENGTH_2 integer read as BinaryInteger.SBIN, and the
 * factory for its RichField instances.
 */
package de.obvitix.lookup2.parsers.afp.foca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class MaxDesDpTpl extends RichFieldTpl {
    public static final MaxDesDpTpl INSTANCE = new MaxDesDpTpl();

    public MaxDesDpTpl() {
        // SBIN is used here, unlike the UBIN neighbours, so a negative descender value stays
        // negative instead of being read as a large unsigned number.
        super("MaxDesDp", "Max descender depth",
                FixedLengthTpl.LENGTH_2,
                BinaryInteger.SBIN
                );
    }

    @Override
    public RichField instantiate(L2ParentElement parentStructureElement) {
        // Plain RichField, created new for each parent.
        return new RichField(parentStructureElement, this);
    }
}
