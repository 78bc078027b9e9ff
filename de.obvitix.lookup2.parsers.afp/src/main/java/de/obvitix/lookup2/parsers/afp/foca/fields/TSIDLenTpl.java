/*
 * Describes the TSIDLen field, the length of a technology-specific identifier, read as a single
 * unsigned binary byte. TSIDTpl ties its LENGTH to this INSTANCE, so this field's value sets the
 * identifier's size.
 */
package de.obvitix.lookup2.parsers.afp.foca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichDataType;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class TSIDLenTpl extends RichFieldTpl {
    public static final TSIDLenTpl INSTANCE = new TSIDLenTpl();

    public TSIDLenTpl() {
        // Unlike TIDLen, this length is fixed at one byte rather than two.
        super("TSIDLen", "Technology-specific identifier length", (L2RichLengthTpl) FixedLengthTpl.LENGTH_1,
                (L2RichDataType) BinaryInteger.UBIN);
    }

    public RichField instantiate(L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }
}
