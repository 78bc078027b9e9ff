/*
 * Template for the CMYK yellow component, a LENGTH_1 UBIN field named "Yellow" that creates
 * ColorValueCMYK fields; INSTANCE is shared, though the public constructor permits more.
 */
package de.obvitix.lookup2.parsers.afp;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class ColorValueCMYKYellowTpl extends RichFieldTpl
{
    public static final ColorValueCMYKYellowTpl INSTANCE = new ColorValueCMYKYellowTpl();
    
    public ColorValueCMYKYellowTpl ()
    {
        super ("Yellow", "CMYK Yellow intensity", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
    }

    /* (non-Javadoc)
     * @see de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl#instantiate(de.obvitix.lookup2.parsers.api.L2ParentElement)
     */
    @Override
    public RichField instantiate (L2ParentElement parentElement)
    {
        // Yellow reads its bit width from the context variable keyed by ColorSize3Tpl's class
        // name, which must be present before this field is read.
        return new ColorValueCMYK (parentElement, this, ColorSize3Tpl.class.getName ());
    }
}
