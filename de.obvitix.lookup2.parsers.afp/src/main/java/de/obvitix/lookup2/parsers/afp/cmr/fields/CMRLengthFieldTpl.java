package de.obvitix.lookup2.parsers.afp.cmr.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * Defines a special standardized length field containing
 * the size of the CMR record body as UBIN4.
 */
public class CMRLengthFieldTpl extends RichFieldTpl {
    /**
     * Shared stateless template; the length field is read as four bytes.
     */
    public static final CMRLengthFieldTpl INSTANCE = new CMRLengthFieldTpl();

    /**
     * The four bytes are decoded as an unsigned binary integer.
     */
    public CMRLengthFieldTpl() {
        super("CMR Length Field", null,
            FixedLengthTpl.LENGTH_4,
            BinaryInteger.UBIN
        );
    }

    public RichField instantiate(L2ParentElement parent) {
        return new RichField(parent, this);
    }
}
