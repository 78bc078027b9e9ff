package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * X-axis image extent. For description of image alignment, see *XUNITS*.
 */
public class XSizeTpl extends RichFieldTpl {
    /**
     * Singleton
     */
    public static final XSizeTpl INSTANCE = new XSizeTpl();

    /**
     * Two-byte unsigned size of the image point matrix along X, so the largest expressible size is
     * 65535 points.
     */
    public XSizeTpl() {
        super("XSize", "X-axis image extent", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
    }

    @Override
    public RichField instantiate(L2ParentElement parentElement) {
        // Printed as a plain unsigned integer with no value set or unknown-code text.
        return new RichField(parentElement, this);
    }

    /*
    X-axis image extent. For description of image alignment, see XUNITS.

    Type: UBIN

    This field specifies the size of the image point matrix in the X direction.
    If the value is valid within the constraints of Raster Pattern Technology, the size of the hardware default is acceptable.

    */
}
