/*
 * Template for the CMYK magenta component, a LENGTH_1 UBIN field named "Magenta" whose instances
 * are ColorValueCMYK fields; INSTANCE is a shared instance, but the constructor is public.
 */
package de.obvitix.lookup2.parsers.afp;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class ColorValueCMYKMagentaTpl extends RichFieldTpl
{
    public static final ColorValueCMYKMagentaTpl INSTANCE = new ColorValueCMYKMagentaTpl();
    
    public ColorValueCMYKMagentaTpl ()
    {
        super ("Magenta", "CMYK Magenta intensity", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
    }

    /* (non-Javadoc)
     * @see de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl#instantiate(de.obvitix.lookup2.parsers.api.L2ParentElement)
     */
    @Override
    public RichField instantiate (L2ParentElement parentElement)
    {
        // Magenta is scaled by the bit count stored under ColorSize2Tpl's class name, so that size
        // field has to be in the context before this one is read.
        return new ColorValueCMYK (parentElement, this, ColorSize2Tpl.class.getName ());
    }
}
