/*
 * Template for highlight colour coverage, a LENGTH_1 UBIN field named "Coverage". It creates a
 * plain RichField, so the raw number is shown as read, without the percentage scaling that the
 * CMYK and RGB component fields apply.
 */
package de.obvitix.lookup2.parsers.afp;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class ColorValueHighlightCoverageTpl extends RichFieldTpl
{
    public static final ColorValueHighlightCoverageTpl INSTANCE = new ColorValueHighlightCoverageTpl();
    
    public ColorValueHighlightCoverageTpl ()
    {
        super ("Coverage", "Highlight color coverage", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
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
