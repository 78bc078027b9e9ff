/*
 * Defines a fixed-length binary integer field template and creates the field objects that hold its
 * values.
 */
package de.obvitix.lookup2.parsers.afp.ptoca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class INCRMENTTpl extends RichFieldTpl {

    /**
     * Shared instance; the constructor is public, so other instances can still be made.
     */
    public static final INCRMENTTpl INSTANCE = new INCRMENTTpl();

    public INCRMENTTpl() {
        super("INCRMENT", "Increment", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
    }

    @Override
    public RichField instantiate(L2ParentElement parent) {
        // Each call returns a new field bound to the given parent and this template.
        return new INCRMENT(parent, this);
    }

}
