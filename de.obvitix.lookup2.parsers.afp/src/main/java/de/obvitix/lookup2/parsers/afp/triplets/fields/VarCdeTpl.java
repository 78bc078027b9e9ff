/*
 * Describes the variant code text field and builds plain RichField instances for it.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.StringText;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

/**
 * Template for the VarCde field.
 *
 */
public class VarCdeTpl extends RichFieldTpl
{
    public static final VarCdeTpl INSTANCE = new VarCdeTpl();

    public VarCdeTpl()
    {
        // The length comes from RemainingLengthTpl instead of a fixed byte count, and the bytes
        // are decoded as UTF-16BE text, two bytes per code unit.
        super("VarCde",
              "Variant code",
              RemainingLengthTpl.INSTANCE,
              StringText.UTF_16BE);
    }

    @Override
    public RichField instantiate(L2ParentElement p_parent)
    {
        return new RichField(p_parent, this);
    }
}
