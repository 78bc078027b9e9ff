/*
 * Defines CMRSig as an unsigned binary integer of fixed length four, the same length and datatype
 * that CMRLengthFieldTpl uses.
 */
package de.obvitix.lookup2.parsers.afp.cmr.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * CMR Signature.
 */
public class CMRSigTpl extends RichFieldTpl {
    public static final CMRSigTpl INSTANCE = new CMRSigTpl();

    public CMRSigTpl() {
        // Only the name and description set it apart from the CMR length field, and both templates
        // read through BinaryInteger.UBIN.
        super("CMRSig", "CMR Signature",
            FixedLengthTpl.LENGTH_4,
            BinaryInteger.UBIN
        );
    }

    public RichField instantiate(L2ParentElement parent) {
        return new RichField(parent, this);
    }
}
