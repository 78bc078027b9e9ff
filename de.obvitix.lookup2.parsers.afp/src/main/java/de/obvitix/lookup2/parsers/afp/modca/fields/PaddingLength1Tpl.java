/*
 * Describes a "Padding Length" field sized by FixedLengthTpl.LENGTH_1 and read as
 * BinaryInteger.UBIN, with a null description, creating a plain RichField per occurrence;
 * PaddingLength2Tpl differs only in its length template.
 */
package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class PaddingLength1Tpl extends RichFieldTpl
{

    public static final PaddingLength1Tpl INSTANCE = new PaddingLength1Tpl();

    public PaddingLength1Tpl()
    {
        super("Padding Length", null, FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
    }

    @Override
    public RichField instantiate(L2ParentElement parentElement)
    {
        return new RichField(parentElement, this);
    }

}
