/*
 * Template for the CMYK black component, a LENGTH_1 UBIN field named "Black" whose instances are
 * ColorValueCMYK fields; INSTANCE is a shared instance, though the public constructor allows more.
 */
package de.obvitix.lookup2.parsers.afp;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class ColorValueCMYKBlackTpl extends RichFieldTpl
{
    public static final ColorValueCMYKBlackTpl INSTANCE = new ColorValueCMYKBlackTpl();
    
    public ColorValueCMYKBlackTpl ()
    {
        super ("Black", "CMYK Black intensity", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
    }

    /* (non-Javadoc)
     * @see de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl#instantiate(de.obvitix.lookup2.parsers.api.L2ParentElement)
     */
    @Override
    public RichField instantiate (L2ParentElement parentElement)
    {
        // The bit width comes from the context variable keyed by ColorSize4Tpl's class name, so
        // that size field must be read before this one.
        return new ColorValueCMYK (parentElement, this, ColorSize4Tpl.class.getName ());
    }
}
