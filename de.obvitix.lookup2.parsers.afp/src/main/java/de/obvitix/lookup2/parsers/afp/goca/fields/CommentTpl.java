/*
 * Declares the text field labelled "Comment", whose size is taken from a length template rather
 * than a fixed count. The shared INSTANCE is the template, and instantiate creates a new RichField
 * per occurrence under the given parent.
 */
package de.obvitix.lookup2.parsers.afp.goca.fields;

import de.obvitix.lookup2.parsers.afp.datatypes.StringTextAutoEncoding;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

/**
 * Comment field template.
 */
public class CommentTpl extends RichFieldTpl {

    /**
     * Constant instance of Comment field template.
     */
    public static final CommentTpl INSTANCE = new CommentTpl();

    /**
     * {@code CommentTpl} constructor.
     */
    public CommentTpl() {
        // The bytes are decoded with StringTextAutoEncoding, while CPTpl, which also uses
        // RemainingLengthTpl, decodes with StringTextUserDataEncoding.
        super("Comment", "Comment", RemainingLengthTpl.INSTANCE, StringTextAutoEncoding.INSTANCE);
    }

    @Override
    public RichField instantiate(L2ParentElement parent) {

        return new RichField(parent, this);
    }
}
