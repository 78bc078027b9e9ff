package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * X-axis text presentation space units
 */
public class XPUNITVLTpl extends RichFieldTpl {
    /**
     * Singleton
     */
    public static final XPUNITVLTpl INSTANCE = new XPUNITVLTpl();

    /**
     * Two-byte unsigned units count, read relative to the XPBASE unit base of the same area.
     */
    public XPUNITVLTpl() {
        super("XPUNITVL", "X-axis text presentation space units", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
    }

    @Override
    public RichField instantiate(L2ParentElement parentElement) {
        // No value set is attached here, so the x'00' and x'01' meanings in the table below are
        // not applied when printing.
        return new RichField(parentElement, this);
    }

    /*
    Type: UBIN

    Value     Meaning
    -----     -------
    x'00'  Units are meaningless, used to establish relative size.
     x'01'  Units are text presentation space units per text presentation space unit base in the text presentation space unit base.
    If a value is not listed, the code is reserved for future definition.

    Default:
    If the field is not present, object content is presented in X-axis text presentation units of units per text presentation space unit base in the text presentation space base of the containing object of the object area to which the object belongs, e.g., a Page, Overlay w/o Tile, or Overlay w Tile (XoaPresolution applicable). In the event of not being derived from an object of the values listed above, the default is units per unit base, if unit base is present; otherwise, it is units are meaningless for establishing relative size.
    */

}
