/*
 * Template for the Medium Map Name field, read as fixed-length text with StringTextBeginEncoding
 * and built by instantiate as a generic RichField tied to its parent.
 */
package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.lookup2.parsers.afp.datatypes.StringTextBeginEncoding;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class BSF_MMNameTpl extends RichFieldTpl {
    public static final BSF_MMNameTpl INSTANCE = new BSF_MMNameTpl();


    public BSF_MMNameTpl() {
        // Only the two label strings are specific to this field; length and encoding match
        // BSF_FMNameTpl and the other name templates.
        super("MMName", "Medium Map Name", (L2RichLengthTpl) FixedLengthTpl.LENGTH_8, StringTextBeginEncoding.INSTANCE );
    }

    @Override
    public RichField instantiate(L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }
}
