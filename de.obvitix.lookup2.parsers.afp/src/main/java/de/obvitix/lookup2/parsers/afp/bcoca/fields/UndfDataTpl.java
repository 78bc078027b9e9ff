/*
 * Template for the text field that takes all remaining bytes of its parent; StringText.DEFAULT is
 * its declared type, but the UndfData it instantiates picks the charset from context when reading
 * its value.
 */
package de.obvitix.lookup2.parsers.afp.bcoca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.StringText;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

public class UndfDataTpl extends RichFieldTpl {
    public static final UndfDataTpl INSTANCE = new UndfDataTpl();


    @Override
    public RichField instantiate(L2ParentElement parentElement) {
        return new UndfData(parentElement, this);
    }

    public UndfDataTpl() {
        super("UndfData", "Undefined Data", RemainingLengthTpl.INSTANCE, StringText.DEFAULT);
    }
}
