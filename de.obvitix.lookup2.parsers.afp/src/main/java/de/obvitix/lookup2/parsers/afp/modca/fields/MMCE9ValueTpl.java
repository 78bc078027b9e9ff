/*
 * Declares a one-byte unsigned field with id MTl and label Low-Byte; instantiate yields a plain
 * RichField tied to the given parent, with no value table.
 */
package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

@SuppressWarnings("unused")
public class MMCE9ValueTpl extends RichFieldTpl {

    public static final MMCE9ValueTpl INSTANCE = new MMCE9ValueTpl();

    public MMCE9ValueTpl() {
        // Arguments reach RichFieldTpl in this order: short id, display label, fixed length of one
        // byte, and unsigned binary integer decoding.
        super("MTl", "Low-Byte", FixedLengthTpl.LENGTH_1,
              BinaryInteger.UBIN
             );
    }

    @Override
    public RichField instantiate(final L2ParentElement parent) {
        return new RichField(parent, this);
    }
}
