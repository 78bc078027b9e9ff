/*
 * Describes the two-byte unsigned finishing operation parameter and builds UP3iFinOpParm fields
 * for it, so the value is printed against the sibling operation type.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * Template for the UP3i Finishing operation parm field.
 *
 */
public class UP3iFinOpParmTpl extends RichFieldTpl
{
    public static final UP3iFinOpParmTpl INSTANCE = new UP3iFinOpParmTpl();

    public UP3iFinOpParmTpl()
    {
        // Name, label, a fixed length of 2 bytes and unsigned binary decoding, which keeps values
        // between 0 and 65535.
        super("UP3iFinOpParm",
              "Finishing Operation Parameter",
              FixedLengthTpl.LENGTH_2,
              BinaryInteger.UBIN);
    }

    @Override
    public RichField instantiate(L2ParentElement p_parent)
    {
        return new UP3iFinOpParm(p_parent, this);
    }
}
