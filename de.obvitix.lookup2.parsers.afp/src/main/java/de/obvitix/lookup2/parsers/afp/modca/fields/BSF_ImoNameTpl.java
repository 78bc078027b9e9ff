/*
 * Field template for the IM Image Data Object Name. Its fixed length comes from LENGTH_8, its text
 * is decoded with StringTextBeginEncoding, and it is instantiated as a plain RichField.
 */
package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.lookup2.parsers.afp.datatypes.StringTextBeginEncoding;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class BSF_ImoNameTpl extends RichFieldTpl {
    public static final BSF_ImoNameTpl INSTANCE = new BSF_ImoNameTpl();


    public BSF_ImoNameTpl() {
        // This differs from BSF_IdoNameTpl only in its label strings; length and encoding are the
        // same.
        super("ImoName", "IM Image Data Object Name", (L2RichLengthTpl) FixedLengthTpl.LENGTH_8, StringTextBeginEncoding.INSTANCE );
    }

    @Override
    public RichField instantiate(L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }
}
