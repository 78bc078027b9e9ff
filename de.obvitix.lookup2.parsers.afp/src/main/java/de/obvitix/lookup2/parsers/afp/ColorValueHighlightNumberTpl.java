/*
 * Template for a highlight colour number. Unlike the coverage and shading fields it uses LENGTH_2,
 * and it creates a plain RichField, so the number is shown as read, with no table of named values.
 */
package de.obvitix.lookup2.parsers.afp;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class ColorValueHighlightNumberTpl extends RichFieldTpl
{
    public static final ColorValueHighlightNumberTpl INSTANCE = new ColorValueHighlightNumberTpl();
    
    public ColorValueHighlightNumberTpl ()
    {
        super ("Number", "Highlight color number", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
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
