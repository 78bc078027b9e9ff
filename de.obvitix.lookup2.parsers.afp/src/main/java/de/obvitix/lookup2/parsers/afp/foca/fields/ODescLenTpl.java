/*
 * Template for the ODescLen font field, a LENGTH_2 UBIN value, and the factory that creates its
 * RichField.
 */
package de.obvitix.lookup2.parsers.afp.foca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class ODescLenTpl extends RichFieldTpl {
    /**
     * Shared instance; the public constructor still allows other, identical templates.
     */
    public static final ODescLenTpl INSTANCE = new ODescLenTpl();

    public ODescLenTpl() {
        super("ODescLen", "Object descriptor length",
                FixedLengthTpl.LENGTH_2,
                BinaryInteger.UBIN
                );
    }

    @Override
    public RichField instantiate(L2ParentElement parentStructureElement) {
        // Returns a new RichField tied to this template; nothing here applies the length value to
        // other fields.
        return new RichField(parentStructureElement, this);
    }
}
