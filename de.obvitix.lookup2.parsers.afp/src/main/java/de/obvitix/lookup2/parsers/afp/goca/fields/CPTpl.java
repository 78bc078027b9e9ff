/*
 * Declares the text field labelled "Character Code Points". Its size comes from a length template
 * instead of a fixed count. The shared INSTANCE is the template, and instantiate makes one
 * RichField per occurrence under its parent.
 */
package de.obvitix.lookup2.parsers.afp.goca.fields;

import de.obvitix.lookup2.parsers.afp.datatypes.StringTextUserDataEncoding;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

/**
 * Character Code Points field template.
 */
public class CPTpl extends RichFieldTpl {

    /**
     * Constant instance of Character code points field template.
     */
    public static final CPTpl INSTANCE = new CPTpl();

    /**
     * {@code CPTpl} constructor.
     */
    public CPTpl() {
        // RemainingLengthTpl.INSTANCE replaces a FixedLengthTpl, and StringTextUserDataEncoding
        // decodes the bytes, unlike CommentTpl, which uses StringTextAutoEncoding.
        super("CP", "Character Code Points", RemainingLengthTpl.INSTANCE, StringTextUserDataEncoding.INSTANCE);
    }

    @Override
    public RichField instantiate(L2ParentElement parent) {

        return new RichField(parent, this);
    }
}
