/*
 * Template for the Bar Code Data Object Name field. Each instantiate call returns a new RichField
 * linked to the parent element and to this template, which supplies its length and decoding.
 */
package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.lookup2.parsers.afp.datatypes.StringTextBeginEncoding;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class BSF_BCdoNameTpl extends RichFieldTpl {
    public static final BSF_BCdoNameTpl INSTANCE = new BSF_BCdoNameTpl();


    public BSF_BCdoNameTpl() {
        // Length comes from FixedLengthTpl.LENGTH_8 and decoding from StringTextBeginEncoding, as
        // for the sibling name fields.
        super("BCdoName", "Bar Code Data Object Name", (L2RichLengthTpl) FixedLengthTpl.LENGTH_8, StringTextBeginEncoding.INSTANCE );
    }

    @Override
    public RichField instantiate(L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }
}
