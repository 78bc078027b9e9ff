package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * This field specifies the X-axis presentation space extent.
 * A value of 0 represents unbounded. The position of the presentation space on the
 * medium is specified by the orientation of the object.
 * <p/>
 * All measures are relative to the primary presentation space. For example, in a
 * 90° object, the Y measure is the secondary presentation space measure, and is
 * located by an inline sequence offset (IS offset).
 */
public class XocSizeTpl extends RichFieldTpl {

    /**
     * Singleton
     */
    public static final XocSizeTpl INSTANCE = new XocSizeTpl();

    public XocSizeTpl() {
        // Three-byte unsigned extent in which 0 means unbounded rather than zero size.
        super("XocSize", "X-axis object presentation space extent", FixedLengthTpl.LENGTH_3, BinaryInteger.UBIN);
    }

    @Override
    public RichField instantiate(L2ParentElement parentElement) {
        // Uses GenericIntegerNotSpecifiedField instead of a plain RichField, so the field has its
        // own printing for these values.
        return new GenericIntegerNotSpecifiedField(parentElement, this);
    }

    /*
    Type: UBIN

    Value     Meaning
    -----     -------
    0                  Unbounded
    x'000001'-x'FFFFFF'  Measurement
    Default
    If the field is not present, the presentation space is unbounded in the X direction.

    */

}
