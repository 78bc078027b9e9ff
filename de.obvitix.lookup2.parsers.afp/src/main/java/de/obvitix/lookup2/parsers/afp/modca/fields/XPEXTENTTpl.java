package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * X-axis text presentation space extent
 */
public class XPEXTENTTpl extends RichFieldTpl {
    /**
     * Singleton
     */
    public static final XPEXTENTTpl INSTANCE = new XPEXTENTTpl();

    /**
     * Three-byte unsigned value; x'FFFFFF' means unbounded, which is also the default when the
     * field is absent.
     */
    public XPEXTENTTpl() {
        super("XPEXTENT", "X-axis text presentation space extent", FixedLengthTpl.LENGTH_3, BinaryInteger.UBIN);
    }

    @Override
    public RichField instantiate(L2ParentElement parentElement) {
        // A plain RichField is used, so x'FFFFFF' prints as a number rather than as the word
        // unbounded.
        return new RichField(parentElement, this);
    }

    /*
    Type: UBIN

    Value     Meaning
    -----     -------
    x'000000'-x'FFFFFE'  Valid Values: x'0000FF'-x'FFFFFE'
    x'FFFFFF'  None. Unbounded.
    If a value is not listed, the code is reserved for future definition.

    Default: x'FFFFFF'
    If the field is not present, object content is presented Unbounded in the X direction of the containing object of the object area to which the object belongs, e.g., a Page, Overlay w/o Tile, or Overlay w Tile (when XoaPresResolution is applicable).

     */

}
