/*
 * Template for a pattern set local ID, a LENGTH_1 UBIN field named "LCID". It creates a plain
 * RichField, so the value is shown by the generic field handling, with no lookup table or scaling
 * of its own.
 */
package de.obvitix.lookup2.parsers.afp;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class ColorValueGocaPatternSetTpl extends RichFieldTpl
{
    public static final ColorValueGocaPatternSetTpl INSTANCE = new ColorValueGocaPatternSetTpl();
    
    public ColorValueGocaPatternSetTpl ()
    {
        super ("LCID", "Pattern Set Local ID", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
    }

    /* (non-Javadoc)
     * @see de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl#instantiate(de.obvitix.lookup2.parsers.api.L2ParentElement)
     */
    @Override
    public RichField instantiate (L2ParentElement parentElement)
    {
        return new RichField (parentElement, this);
    }
}
