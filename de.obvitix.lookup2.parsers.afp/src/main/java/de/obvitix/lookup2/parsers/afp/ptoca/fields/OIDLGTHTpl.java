/*
 * Describes the font identifier length as a one-byte unsigned field and hands out OIDLGTH
 * instances, whose read step stores the value for the following parameter.
 */
package de.obvitix.lookup2.parsers.afp.ptoca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * Determines the length of the next parameter field.
 */
public class OIDLGTHTpl extends RichFieldTpl {

    public static final OIDLGTHTpl INSTANCE = new OIDLGTHTpl();

    public OIDLGTHTpl() {
        super("OIDLGTH", "Length of FONTOID parameter", FixedLengthTpl.LENGTH_1 , BinaryInteger.UBIN);
    }

    @Override
    public RichField instantiate(L2ParentElement parentElement) {
        // Building OIDLGTH instead of a plain RichField is what makes the length available to
        // later fields.
        return new OIDLGTH(parentElement, this);
    }
}
