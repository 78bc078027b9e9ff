package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * This field specifies the units of measure on the X-axis.
 */
public class XocUnitsTpl extends RichFieldTpl {

    /**
     * Singleton
     */
    public static final XocUnitsTpl INSTANCE = new XocUnitsTpl();

    public XocUnitsTpl() {
        // Two-byte unsigned units value; when the field is absent the units are meaningless.
        super("XocUnits", "X-axis object presentation units", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
    }

    @Override
    public RichField instantiate(L2ParentElement parentElement) {
        // Uses the same not-specified field class as XocSize.
        return new GenericIntegerNotSpecifiedField(parentElement, this);
    }

    /*
    Type: UBIN

    Value     Meaning
    -----     -------
    x'00'     Units are meaningless
    x'01'     Units per unit base. Units per unit base is the number of measurement units (for example, pels) per unit of measure (for example, inch).
    Default
    If the field is not present, units are meaningless.

    */

}
