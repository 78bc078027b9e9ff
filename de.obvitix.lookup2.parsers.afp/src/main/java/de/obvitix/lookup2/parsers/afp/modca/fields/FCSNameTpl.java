/*
 * Template for the eight-byte Font Character Set Name field, whose bytes StringTextBeginEncoding
 * decodes as text; every occurrence is turned into its own plain RichField.
 */
package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.lookup2.parsers.afp.datatypes.StringTextBeginEncoding;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * Font Character Set Name
 *
 * Eight-byte name of the font character set.
 */
public class FCSNameTpl extends RichFieldTpl {
    /**
     * Shared template reused for every occurrence of the field.
     */
    public final static FCSNameTpl INSTANCE = new FCSNameTpl();

    /**
     * The fixed length means exactly eight bytes are consumed, so a shorter name still occupies
     * the full eight.
     */
    public FCSNameTpl() {
        super("FCSName", "Font character set name", FixedLengthTpl.LENGTH_8, StringTextBeginEncoding.INSTANCE);
    }

    /**
     * Creates a fresh RichField linked to the parent and to this template.
     */
    @Override public RichField instantiate(L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }
}
