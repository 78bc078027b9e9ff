/*
 * Describes the two-byte signed Y-axis uniform character increment and builds plain RichField
 * instances for it.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * Template for the VUniInc field.
 *
 */
public class VUniIncTpl extends RichFieldTpl
{
    /**
     * Shared instance; the public constructor still allows more instances.
     */
    public static final VUniIncTpl INSTANCE = new VUniIncTpl();

    public VUniIncTpl()
    {
        // SBIN makes the two bytes signed, so increments range from -32768 to 32767.
        super("VUniInc",
              "Y-axis uniform increment character value",
              FixedLengthTpl.LENGTH_2,
              BinaryInteger.SBIN);
    }

    @Override
    public RichField instantiate(L2ParentElement p_parent)
    {
        return new RichField(p_parent, this);
    }
}
