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
 * X-axis text presentation space unit base
 */
public class XPBASETpl extends RichFieldTpl {
    /**
     * Singleton
     */
    public static final XPBASETpl INSTANCE = new XPBASETpl();

    /**
     * One-byte unsigned code; the shown table defines only x'00' Pels and x'01' Inches, other
     * codes are reserved.
     */
    public XPBASETpl() {
        super("XPBASE", "X-axis text presentation space unit base", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
    }

    @Override
    public RichField instantiate(L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }

    /*
    Type: UBIN

    Value      Meaning
    -----      -------
    x'00'      Pels
    x'01'      Inches
    If a value is not listed, the code is reserved for future definition.

    Default
    If the field is not present, object content is presented in the text presentation space unit base of the containing object of the object area to which the object belongs, e.g. Page, Overlay w/o Tile, or Overlay w Tile (XoaPresolution applicable), or Overlay Block and Index Tile, or Overlay Index Only . In the event of not being derived from an object of the values listed above, the default is Pels.
    */

    public L2RichValueEntity[] getValueSet() {
        // Shares the unit base entities with the other unit base fields, so a change to UnitBases
        // affects all of them.
        return UnitBases.values();
    }

    public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
        // A code with no matching entity is shown as one hex byte, so code 2 prints "x'02' -
        // (unknown)".
        return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
    }
}
