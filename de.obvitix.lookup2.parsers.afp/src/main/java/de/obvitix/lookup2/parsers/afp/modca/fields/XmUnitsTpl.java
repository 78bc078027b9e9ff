package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * X-axis medium units
 */
public class XmUnitsTpl extends RichFieldTpl {
    /**
     * Singleton
     */
    public static final XmUnitsTpl INSTANCE = new XmUnitsTpl();

    public XmUnitsTpl() {
        // Two-byte unsigned points per unit of measure; the value must be 0 when the medium is
        // unknown.
        super("XmUnits", "X-axis medium units", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
    }

    @Override
    public RichField instantiate(L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }

    /*
    Type: UBIN

    If the quality of the medium is known, this field specifies the points per unit of measure on the medium in the X direction. If the medium's quality is unknown, the value of this parameter must be 0.
    */

}
