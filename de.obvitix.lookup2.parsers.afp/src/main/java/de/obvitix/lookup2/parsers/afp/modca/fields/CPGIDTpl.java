package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * Code Page Global Identifer
 *
 * This is a two byte unsigned binary integer that can have any value between 0 and 65,535.
 */
public class CPGIDTpl extends RichFieldTpl {
    /**
     * Shared template; the public constructor still allows separate instances with the same
     * settings.
     */
    public final static CPGIDTpl INSTANCE = new CPGIDTpl();

    public CPGIDTpl() {
        // Two unsigned bytes give 0 to 65,535; for example, bytes 01 F4 read as 500.
        super("CPGID", "Code Page Global Identifer", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
    }

    @Override public RichField instantiate(L2ParentElement parentElement) {
        // Each call makes a new field bound to the given parent and to this template.
        return new RichField(parentElement, this);
    }
}
