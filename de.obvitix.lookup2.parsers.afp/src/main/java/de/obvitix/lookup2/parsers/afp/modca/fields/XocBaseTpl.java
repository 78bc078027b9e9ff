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
 * X-axis object presentation space unit base
 */
public class XocBaseTpl extends RichFieldTpl {
    /**
     * Singleton
     */
    public static final XocBaseTpl INSTANCE = new XocBaseTpl();

    public XocBaseTpl() {
        // One-byte unsigned unit base using the shared UnitBases entities; when the field is
        // absent the unit base of the containing object applies.
        super("XocBase", "X-axis object presentation unit base", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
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
        // Same entity array as XPBASE and XmBase, so codes 0 and 1 decode the same way in all
        // three fields.
        return UnitBases.values();
    }

    public String printUnknownEntity(L2RichValue<?> value) throws L2Exception {
        // Unknown codes print as one hex byte with an "(unknown)" suffix, for example "x'07' -
        // (unknown)".
        return ValueHelper.longToHexString(value.asLong(), 1, null, "x'", "'") + " - (unknown)";
    }
}
