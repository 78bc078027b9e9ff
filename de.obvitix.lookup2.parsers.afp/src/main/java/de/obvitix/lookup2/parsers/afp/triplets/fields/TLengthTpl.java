/*
 * Describes an unsigned binary integer field named "TLength". Its length template is a
 * LengthFieldLengthTpl built on the shared TLengthField template with the flag true. The
 * instantiate method binds each new RichField to its parent and this template.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.LengthFieldLengthTpl;

public class TLengthTpl extends RichFieldTpl {

    /**
     * Must stay declared above INSTANCE: static fields initialize in order, and the TLengthTpl
     * constructor passes LENGTH to super, which would still be null if INSTANCE came first.
     */
    public static final LengthFieldLengthTpl LENGTH=new LengthFieldLengthTpl(TLengthFieldTpl.INSTANCE,true);
    public static final TLengthTpl INSTANCE = new TLengthTpl();

    public TLengthTpl() {
        super("TLength",
                "Triplet Length",
                LENGTH,
                BinaryInteger.UBIN);
    }

    @Override
    public RichField instantiate(L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }

}
