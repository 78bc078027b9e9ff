/*
 * Describes the two-byte unsigned vertical font size and builds plain RichField instances for it.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * Template for the VFS field.
 *
 */
public class VFSTpl extends RichFieldTpl
{
    /**
     * Shared instance; the constructor stays public, so further instances can be made.
     */
    public static final VFSTpl INSTANCE = new VFSTpl();

    public VFSTpl()
    {
        // Unsigned decoding of two bytes limits sizes to 0 through 65535.
        super("VFS",
              "Vertical font size",
              FixedLengthTpl.LENGTH_2,
              BinaryInteger.UBIN);
    }

    @Override
    public RichField instantiate(L2ParentElement p_parent)
    {
        return new RichField(p_parent, this);
    }
}
