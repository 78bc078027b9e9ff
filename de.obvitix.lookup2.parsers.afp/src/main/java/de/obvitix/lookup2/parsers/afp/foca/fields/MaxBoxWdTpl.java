/*
 * Describes the MaxBoxWd font field, which uses the same LENGTH_2 fixed length and UBIN integer
 * type as MaxBoxHt, and produces a RichField for each occurrence found.
 */
package de.obvitix.lookup2.parsers.afp.foca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class MaxBoxWdTpl extends RichFieldTpl {
    /**
     * Single shared template; fields created from it all point back to this object for their name,
     * label, length and datatype.
     */
    public static final MaxBoxWdTpl INSTANCE = new MaxBoxWdTpl();

    public MaxBoxWdTpl() {
        super("MaxBoxWd", "Maximum character box width",
                FixedLengthTpl.LENGTH_2,
                BinaryInteger.UBIN
                );
    }

    @Override
    public RichField instantiate(L2ParentElement parentStructureElement) {
        // No subclass is needed because the value prints through the generic RichField handling.
        return new RichField(parentStructureElement, this);
    }
}
