/*
 * Declares the one-byte unsigned field with id FMid and label Local ID, and hands out MMCA0Value
 * objects bound to a parent element each time a parser instantiates it.
 */
package de.obvitix.lookup2.parsers.afp.modca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

@SuppressWarnings("unused")
public class MMCA0ValueTpl extends RichFieldTpl {

    /**
     * Shared instance for lookups; the public constructor still allows separate copies.
     */
    public static final MMCA0ValueTpl INSTANCE = new MMCA0ValueTpl();

    public MMCA0ValueTpl() {
        super("FMid", "Local ID", FixedLengthTpl.LENGTH_1,
              BinaryInteger.UBIN
             );
    }

    @Override
    public RichField instantiate(final L2ParentElement parent) {
        // Returns the MMCA0Value subclass, whereas the other templates in this package return a
        // plain RichField.
        return new MMCA0Value(parent, this);
    }
}
