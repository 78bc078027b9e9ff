/*
 * Describes the TSID field, a technology-specific identifier decoded as ISO-8859-1 text. Its
 * length comes from a TSIDLen field through a LengthFieldLengthTpl built on TSIDLenTpl.INSTANCE.
 */
package de.obvitix.lookup2.parsers.afp.foca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichDataType;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.StringText;
import de.obvitix.lookup2.parsers.impl.rich.lengths.LengthFieldLengthTpl;

public class TSIDTpl extends RichFieldTpl {
    /**
     * Must be declared before INSTANCE, because static fields initialise in textual order and the
     * constructor reads LENGTH.
     */
    public static final LengthFieldLengthTpl LENGTH = new LengthFieldLengthTpl(TSIDLenTpl.INSTANCE, true);
    public static final TSIDTpl INSTANCE = new TSIDTpl();

    public TSIDTpl() {
        super("TSID", "Technology-specific identifier", (L2RichLengthTpl) LENGTH, (L2RichDataType) StringText.ISO_8859_1);
    }

    public RichField instantiate(L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }
}
