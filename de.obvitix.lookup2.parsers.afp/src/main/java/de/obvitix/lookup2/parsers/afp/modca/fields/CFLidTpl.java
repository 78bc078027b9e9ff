package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * Coded Font Local ID
 *
 * This is a one byte unsigned binary integer that can have any value between 0 and 255.
 */
public class CFLidTpl extends RichFieldTpl {
    /**
     * Shared template; the public constructor still allows separate instances with the same
     * settings.
     */
    public final static CFLidTpl INSTANCE = new CFLidTpl();

    public CFLidTpl() {
        // One unsigned byte, so every raw value from 0 to 255 is accepted without a range check.
        super("CFLid", "Coded Font Local ID", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
    }

    @Override public RichField instantiate(L2ParentElement parentElement) {
        // Each call makes a new field bound to the given parent and to this template.
        return new RichField(parentElement, this);
    }
}
