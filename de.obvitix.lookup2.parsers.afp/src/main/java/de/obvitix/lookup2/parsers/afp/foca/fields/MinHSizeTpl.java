/*
 * Template for MinHSize, a LENGTH_2 UBIN font field, and the factory that wraps each occurrence in
 * a RichField.
 */
package de.obvitix.lookup2.parsers.afp.foca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class MinHSizeTpl extends RichFieldTpl {
    public static final MinHSizeTpl INSTANCE = new MinHSizeTpl();
    
    public MinHSizeTpl() {
        // The unit in the label is descriptive only; no conversion happens, so it pairs with the
        // Max and Nom horizontal sizes through the shared unit text alone.
        super("MinHSize", "Minimum horizontal size (in 1/1440\")",
                FixedLengthTpl.LENGTH_2,
                BinaryInteger.UBIN
                );
    }

    @Override
    public RichField instantiate(L2ParentElement parentStructureElement) {
        // Returns a new RichField for the given parent.
        return new RichField(parentStructureElement, this);
    }
}
