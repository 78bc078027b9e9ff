/*
 * Describes the TIDLen field, the length of an object identifier, stored in two bytes as an
 * unsigned binary number. TIDNameTpl builds its LENGTH rule on this INSTANCE, so the number read
 * here determines how long the identifier name is.
 */
package de.obvitix.lookup2.parsers.afp.foca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichDataType;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class TIDLenTpl extends RichFieldTpl {
    public static final TIDLenTpl INSTANCE = new TIDLenTpl();

    public TIDLenTpl() {
        super("TIDLen", "Object identifier length", (L2RichLengthTpl) FixedLengthTpl.LENGTH_2,
                (L2RichDataType) BinaryInteger.UBIN);
    }

    public RichField instantiate(L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }
}
