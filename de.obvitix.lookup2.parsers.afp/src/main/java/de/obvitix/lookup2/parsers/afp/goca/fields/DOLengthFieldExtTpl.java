/*
 * Declares a two-byte unsigned field named "DOLengthFieldExt". The shared INSTANCE acts as the
 * template, and instantiate builds a fresh RichField for each occurrence, attached to the parent
 * element passed in.
 */
package de.obvitix.lookup2.parsers.afp.goca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * Extended length field template.
 */
public class DOLengthFieldExtTpl extends RichFieldTpl {

    /**
     * Constant instance of extended length field template.
     */
    public static final DOLengthFieldExtTpl INSTANCE = new DOLengthFieldExtTpl();

    /**
     * {@code DOLengthFieldExtTpl} constructor.
     */
    public DOLengthFieldExtTpl() {
        // The description argument is null here, while the other field templates in this package
        // pass readable text. Callers that display descriptions must therefore allow for null from
        // this template.
        super("DOLengthFieldExt", null, FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
    }

    @Override
    public RichField instantiate(L2ParentElement parent) {

        return new RichField(parent, this);
    }
}
