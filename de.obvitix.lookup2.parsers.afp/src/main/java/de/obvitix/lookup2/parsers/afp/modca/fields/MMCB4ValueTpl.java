/*
 * Declares a one-byte unsigned field with id PSh and label High-Byte; instantiate yields a plain
 * RichField tied to the given parent, with no value table or custom printing.
 */
package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

@SuppressWarnings("unused")
public class MMCB4ValueTpl extends RichFieldTpl {

    public static final MMCB4ValueTpl INSTANCE = new MMCB4ValueTpl();

    public MMCB4ValueTpl() {
        // Arguments reach RichFieldTpl in this order: short id, display label, fixed length of one
        // byte, and unsigned binary integer decoding.
        super("PSh", "High-Byte", FixedLengthTpl.LENGTH_1,
              BinaryInteger.UBIN
             );
    }

    @Override
    public RichField instantiate(final L2ParentElement parent) {
        return new RichField(parent, this);
    }
}
