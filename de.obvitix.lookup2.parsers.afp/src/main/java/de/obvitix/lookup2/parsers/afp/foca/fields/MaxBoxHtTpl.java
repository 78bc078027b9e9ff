/*
 * Defines the MaxBoxHt font field as a LENGTH_2 fixed-length BinaryInteger.UBIN value, and creates
 * the RichField that holds each parsed occurrence.
 */
package de.obvitix.lookup2.parsers.afp.foca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class MaxBoxHtTpl extends RichFieldTpl {
    /**
     * Shared template instance for structures to reference; the public constructor still lets
     * callers create further, equivalent instances.
     */
    public static final MaxBoxHtTpl INSTANCE = new MaxBoxHtTpl();

    public MaxBoxHtTpl() {
        super("MaxBoxHt", "Maximum character box height",
                FixedLengthTpl.LENGTH_2,
                BinaryInteger.UBIN
                );
    }

    @Override
    public RichField instantiate(L2ParentElement parentStructureElement) {
        // Each call returns a new plain RichField tied to the given parent and to this template.
        return new RichField(parentStructureElement, this);
    }
}
