/*
 * Template for the CMYK cyan component, a LENGTH_1 UBIN field named "Cyan" that creates
 * ColorValueCMYK fields; INSTANCE is a shared instance, and the public constructor still allows
 * others.
 */
package de.obvitix.lookup2.parsers.afp;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class ColorValueCMYKCyanTpl extends RichFieldTpl
{
    public static final ColorValueCMYKCyanTpl INSTANCE = new ColorValueCMYKCyanTpl();
    
    public ColorValueCMYKCyanTpl ()
    {
        super ("Cyan", "CMYK Cyan intensity", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
    }

    /* (non-Javadoc)
     * @see de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl#instantiate(de.obvitix.lookup2.parsers.api.L2ParentElement)
     */
    @Override
    public RichField instantiate (L2ParentElement parentElement)
    {
        // Cyan takes its bit width from the context variable keyed by ColorSize1Tpl's class name,
        // which must be set before this field is read.
        return new ColorValueCMYK (parentElement, this, ColorSize1Tpl.class.getName ());
    }
}
