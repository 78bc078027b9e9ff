/*
 * Template for the Coded Font Name field: eight bytes decoded as text by StringTextBeginEncoding,
 * with a plain RichField created for each occurrence.
 */
package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.lookup2.parsers.afp.datatypes.StringTextBeginEncoding;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * Coded Font Name
 *
 * Eight-byte name of the coded font.
 */
public class CFNameTpl extends RichFieldTpl {
    /**
     * Shared template; a separate field per occurrence comes from instantiate.
     */
    public final static CFNameTpl INSTANCE = new CFNameTpl();

    /**
     * The display label here is "Coded font name", in sentence case, unlike the title-case labels
     * of the BSF name fields.
     */
    public CFNameTpl() {
        super("CFName", "Coded font name", FixedLengthTpl.LENGTH_8, StringTextBeginEncoding.INSTANCE);
    }

    /**
     * Creates a new RichField under the given parent on every call.
     */
    @Override public RichField instantiate(L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }
}
