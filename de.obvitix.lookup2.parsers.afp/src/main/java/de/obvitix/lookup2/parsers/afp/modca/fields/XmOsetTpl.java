package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * X-axis page origin
 */
public class XmOsetTpl extends RichFieldTpl {
    /**
     * Singleton
     */
    public static final XmOsetTpl INSTANCE = new XmOsetTpl();

    public XmOsetTpl() {
        // Three-byte signed offset, so a page origin left of the reference point reads as a
        // negative number.
        super("XmOset", "X-axis page origin", FixedLengthTpl.LENGTH_3, BinaryInteger.SBIN);
    }

    @Override
    public RichField instantiate(L2ParentElement parentElement) {
        // Printed through a plain RichField, so the sign comes only from the SBIN data type.
        return new RichField(parentElement, this);
    }

    /*
    Type: SBIN

    This field contains a signed number, in units-of-measure, which locates the origin of the page at the reference point of the medium, plus the value of the offset. For simplex printing, the reference point is the front-right corner. For duplex printing, it is the top-right corner.
    If the origin of the page is specified to be to the left of the front-right corner of the medium's reference point, the value of the offset will be a negative number; if it is to the right, the value will be a positive number.
    The line and block origins are defined in terms of the primary and secondary presentation spaces (in that order), whether the X-axis coincides with the secondary axis are area-dependent, for example, Overlays and Page Segments are defined to have a 0 X-axis origin.
    */
}
