/*
 * Declares the one-byte unsigned binary integer field for the total number of symbols; it defines
 * no value set, and instantiate creates a plain RichField bound to this template.
 */
package de.obvitix.lookup2.parsers.afp.bcoca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class TotSymTpl extends RichFieldTpl {
    public static final TotSymTpl INSTANCE = new TotSymTpl();


    @Override
    public RichField instantiate(L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }

    public TotSymTpl() {
        super("TotSym", "Total number of symbols", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
    }
}
