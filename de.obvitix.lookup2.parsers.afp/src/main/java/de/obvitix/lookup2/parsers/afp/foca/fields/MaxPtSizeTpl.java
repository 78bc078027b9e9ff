/*
 * Template for MaxPtSize, a LENGTH_2 UBIN font field, and the factory for its RichField instances.
 */
package de.obvitix.lookup2.parsers.afp.foca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class MaxPtSizeTpl extends RichFieldTpl {
    public static final MaxPtSizeTpl INSTANCE = new MaxPtSizeTpl();

    public MaxPtSizeTpl() {
        // The 1/10 pt unit exists only in this label; no scaling is done here, so a stored 120
        // reads as 120 and means 12 pt only by the label.
        super("MaxPtSize", "Maximum vertical size (in 1/10 pt)",
                FixedLengthTpl.LENGTH_2,
                BinaryInteger.UBIN
                );
    }

    @Override
    public RichField instantiate(L2ParentElement parentStructureElement) {
        // Returns a new RichField bound to the given parent.
        return new RichField(parentStructureElement, this);
    }
}
