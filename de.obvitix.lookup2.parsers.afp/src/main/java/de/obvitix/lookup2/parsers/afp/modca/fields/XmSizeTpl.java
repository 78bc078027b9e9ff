package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * X-axis medium size
 */
public class XmSizeTpl extends RichFieldTpl {
    /**
     * Singleton
     */
    public static final XmSizeTpl INSTANCE = new XmSizeTpl();

    public XmSizeTpl() {
        // Three-byte unsigned medium extent; when the medium is unknown the field should hold the
        // maximum value.
        super("XmSize", "X-axis medium extent", FixedLengthTpl.LENGTH_3, BinaryInteger.UBIN);
    }

    @Override
    public RichField instantiate(L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }

    /*
    Type: UBIN

    If the quality of the medium is known, this field specifies the size of the medium in the X direction. If the medium's quality is unknown, the value of this parameter must be the maximum value allowed. The maximum value ranges from 0 to 16,383,999 inches by 1/254 inch increments. For Pels, from 0 to 32,767 pels.
    */
}
