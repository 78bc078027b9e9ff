/*
 * Template for the MaxCharInc font field, a LENGTH_2 unsigned binary integer, plus the factory
 * that wraps a parsed occurrence in a RichField.
 */
package de.obvitix.lookup2.parsers.afp.foca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class MaxCharIncTpl extends RichFieldTpl {
    /**
     * Shared instance; construction only passes constants to the superclass, so creating another
     * instance gives an identical template.
     */
    public static final MaxCharIncTpl INSTANCE = new MaxCharIncTpl();

    public MaxCharIncTpl() {
        super("MaxCharInc", "Maximum character increment",
                FixedLengthTpl.LENGTH_2,
                BinaryInteger.UBIN
                );
    }

    @Override
    public RichField instantiate(L2ParentElement parentStructureElement) {
        // Returns a fresh RichField per call, so fields are never shared between parents.
        return new RichField(parentStructureElement, this);
    }
}
