/*
 * Template for a pattern symbol ID held in a LENGTH_1 UBIN field named "PATTSYM". Unlike
 * ColorValueGocaPatternSymbol0Tpl it offers no value set or named entries, so instantiate returns
 * a plain RichField and values are shown without descriptions.
 */
package de.obvitix.lookup2.parsers.afp;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class ColorValueGocaPatternSymbol1Tpl extends RichFieldTpl
{
    public static final ColorValueGocaPatternSymbol1Tpl INSTANCE = new ColorValueGocaPatternSymbol1Tpl();
    
    public ColorValueGocaPatternSymbol1Tpl ()
    {
        super ("PATTSYM", "Pattern Symbol Id", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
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
