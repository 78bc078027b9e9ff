/*
 * Describes the four-byte unsigned position offset of a finishing operation and builds
 * GenericIntegerDefault00Field instances for it.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * Template for the UP3i Finishing operation position field.
 *
 */
public class UP3iFinOpPositionTpl extends RichFieldTpl
{
    /**
     * Shared instance of this template; the public constructor still allows further instances.
     */
    public static final UP3iFinOpPositionTpl INSTANCE = new UP3iFinOpPositionTpl();

    public UP3iFinOpPositionTpl()
    {
        // Length 4 with unsigned decoding allows offsets from 0 up to 4294967295; the label names
        // the unit.
        super("FinOpPos",
              "Operation position offset in mpt (1/72000\")",
              FixedLengthTpl.LENGTH_4,
              BinaryInteger.UBIN);
    }

    @Override
    public RichField instantiate(L2ParentElement p_parent)
    {
        return new GenericIntegerDefault00Field(p_parent, this);
    }
}
