/*
 * Defines the eight-byte Resource Name field, whose bytes StringTextBeginEncoding decodes as text,
 * and creates one plain RichField per occurrence.
 */
package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.lookup2.parsers.afp.datatypes.StringTextBeginEncoding;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * Eight-byte Resource Name field.
 */
public class BSF_RSNameTpl extends RichFieldTpl {
    /**
     * Shared template; the public constructor still allows separate instances.
     */
    public static final BSF_RSNameTpl INSTANCE = new BSF_RSNameTpl();

    public BSF_RSNameTpl() {
        super("RSName", "Resource Name", FixedLengthTpl.LENGTH_8, StringTextBeginEncoding.INSTANCE);
    }

    /**
     * Returns a new RichField bound to the given parent element and to this template.
     */
    @Override public RichField instantiate(L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }
}
