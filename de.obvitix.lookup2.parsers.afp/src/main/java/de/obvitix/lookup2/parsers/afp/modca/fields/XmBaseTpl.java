package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.lookup2.parsers.afp.UnitBases;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.plugins.api.L2Exception;

/**
 * X-axis medium unit base
 */
public class XmBaseTpl extends RichFieldTpl {
    /**
     * Singleton
     */
    public static final XmBaseTpl INSTANCE = new XmBaseTpl();

    public XmBaseTpl() {
        // One-byte unsigned code sharing the UnitBases entities; when the field is absent the
        // default is Pels.
        super("XmBase", "X-axis medium unit base", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
    }

    @Override
    public RichField instantiate(L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }

    /*
    Type: UBIN

    Value     Meaning
    -----     -------
    x'00'     Pels
    x'01'     Inches
    If a value is not listed, the code is reserved for future definition.

    Default
    If the field is not present, the default is Pels.

    */

    public L2RichValueEntity[] getValueSet() {
        // Same entity set as XPBASE and XocBase, so all three fields decode the same codes.
        return UnitBases.values();
    }

    public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
        // Codes without an entity print as one hex byte, for example "x'05' - (unknown)".
        return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
    }

}
