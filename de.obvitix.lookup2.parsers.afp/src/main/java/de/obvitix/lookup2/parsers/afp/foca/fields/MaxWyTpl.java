/*
 * Template for the MaxWy font field, a LENGTH_2 UBIN value, and the factory for its RichField
 * objects.
 */
package de.obvitix.lookup2.parsers.afp.foca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class MaxWyTpl extends RichFieldTpl {
    /**
     * Shared template; the constructor sets only constants, so every instance describes the same
     * field.
     */
    public static final MaxWyTpl INSTANCE = new MaxWyTpl();

    public MaxWyTpl() {
        super("MaxWy", "Maximum W(y) value",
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
