/*
 * Template for the NomHSize font field, a LENGTH_2 UBIN value, and the factory for its RichField
 * instances.
 */
package de.obvitix.lookup2.parsers.afp.foca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class NomHSizeTpl extends RichFieldTpl {
    public static final NomHSizeTpl INSTANCE = new NomHSizeTpl();

    public NomHSizeTpl() {
        // As with the minimum and maximum horizontal sizes, the 1/1440 inch unit is only text, and
        // no value is scaled here.
        super("NomHSize", "Nominal horizontal size (in 1/1440\")",
                FixedLengthTpl.LENGTH_2,
                BinaryInteger.UBIN
                );
    }

    @Override
    public RichField instantiate(L2ParentElement parentStructureElement) {
        // Returns a new RichField bound to this template.
        return new RichField(parentStructureElement, this);
    }
}
