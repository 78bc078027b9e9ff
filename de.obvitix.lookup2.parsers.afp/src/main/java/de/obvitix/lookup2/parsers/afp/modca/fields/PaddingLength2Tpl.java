/*
 * Describes a "Padding Length" field sized by FixedLengthTpl.LENGTH_2 and read as
 * BinaryInteger.UBIN, with a null description, creating a plain RichField per occurrence; it
 * shares its name with PaddingLength1Tpl, so only the length template tells the two apart.
 */
package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class PaddingLength2Tpl extends RichFieldTpl
{

    public static final PaddingLength2Tpl INSTANCE = new PaddingLength2Tpl();

    public PaddingLength2Tpl()
    {
        super("Padding Length", null, FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
    }

    @Override
    public RichField instantiate(L2ParentElement parentElement)
    {
        return new RichField(parentElement, this);
    }

}
