/*
 * Template for the MaxVy font field, a LENGTH_2 UBIN value, and the factory for its RichField
 * objects.
 */
package de.obvitix.lookup2.parsers.afp.foca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class MaxVyTpl extends RichFieldTpl {
    /**
     * Shared template; each field made from it refers back to this instance for its metadata.
     */
    public static final MaxVyTpl INSTANCE = new MaxVyTpl();

    public MaxVyTpl() {
        super("MaxVy", "Maximum V(y) value",
                FixedLengthTpl.LENGTH_2,
                BinaryInteger.UBIN
                );
    }

    @Override
    public RichField instantiate(L2ParentElement parentStructureElement) {
        // Returns a new plain RichField each time it is called.
        return new RichField(parentStructureElement, this);
    }
}
