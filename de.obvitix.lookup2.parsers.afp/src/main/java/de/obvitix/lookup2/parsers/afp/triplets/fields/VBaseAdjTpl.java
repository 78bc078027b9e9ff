/*
 * Describes the two-byte signed Y-axis baseline offset adjustment and builds plain RichField
 * instances for it.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * Template for the VBaseAdj field.
 *
 */
public class VBaseAdjTpl extends RichFieldTpl
{
    /**
     * Shared instance; the public constructor still allows more instances.
     */
    public static final VBaseAdjTpl INSTANCE = new VBaseAdjTpl();

    public VBaseAdjTpl()
    {
        // SBIN makes the two bytes signed, so adjustments range from -32768 to 32767.
        super("VBaseAdj",
              "Y-axis baseline offset adjustment value",
              FixedLengthTpl.LENGTH_2,
              BinaryInteger.SBIN);
    }

    @Override
    public RichField instantiate(L2ParentElement p_parent)
    {
        return new RichField(p_parent, this);
    }
}
