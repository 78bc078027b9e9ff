/*
 * Describes the Document Name field as a fixed-length string decoded by StringTextBeginEncoding;
 * instantiate creates a new RichField on each call, bound to the parent.
 */
package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.lookup2.parsers.afp.datatypes.StringTextBeginEncoding;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class BSF_DocNameTpl extends RichFieldTpl {
    public static final BSF_DocNameTpl INSTANCE = new BSF_DocNameTpl();


    public BSF_DocNameTpl() {
        // The two strings name the field; LENGTH_8 and the encoding are the same as in the other
        // BSF name templates.
        super("DocName", "Document Name", (L2RichLengthTpl) FixedLengthTpl.LENGTH_8, StringTextBeginEncoding.INSTANCE );
    }

    @Override
    public RichField instantiate(L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }
}
