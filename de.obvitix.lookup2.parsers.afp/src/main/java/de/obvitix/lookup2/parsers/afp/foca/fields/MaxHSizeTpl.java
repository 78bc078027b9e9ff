/*
 * Template for MaxHSize, a LENGTH_2 UBIN font field, and the factory for its RichField instances.
 */
package de.obvitix.lookup2.parsers.afp.foca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class MaxHSizeTpl extends RichFieldTpl {
    public static final MaxHSizeTpl INSTANCE = new MaxHSizeTpl();

    public MaxHSizeTpl() {
        // The 1/1440 inch unit appears only in the label, and nothing here converts it, so a
        // stored 1440 stays 1440 while the label tells the reader it means one inch.
        super("MaxHSize", "Maximum horizontal size (in 1/1440\")",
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
