/*
 * Template for MinPtSize, a LENGTH_2 UBIN font field, and the factory that wraps each occurrence
 * in a RichField.
 */
package de.obvitix.lookup2.parsers.afp.foca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class MinPtSizeTpl extends RichFieldTpl {
    public static final MinPtSizeTpl INSTANCE = new MinPtSizeTpl();
    
    public MinPtSizeTpl() {
        // The unit appears only as label text, as in the Max and Nom vertical sizes; a stored 80
        // stays 80, and the label alone marks it as 8 pt.
        super("MinPtSize", "Minimum vertical size (in 1/10 pt)",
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
