/*
 * Defines the Active Environment Group Name field: fixed-length text decoded with
 * StringTextBeginEncoding, instantiated as a plain RichField under the given parent.
 */
package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.lookup2.parsers.afp.datatypes.StringTextBeginEncoding;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class BSF_AEGNameTpl extends RichFieldTpl {
    public static final BSF_AEGNameTpl INSTANCE = new BSF_AEGNameTpl();


    public BSF_AEGNameTpl() {
        // Shares LENGTH_8 and the encoding with every other name-field template here; only the two
        // label strings differ.
        super("DocName", "Active Environment Group Name", (L2RichLengthTpl) FixedLengthTpl.LENGTH_8, StringTextBeginEncoding.INSTANCE );
    }

    @Override
    public RichField instantiate(L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }
}
