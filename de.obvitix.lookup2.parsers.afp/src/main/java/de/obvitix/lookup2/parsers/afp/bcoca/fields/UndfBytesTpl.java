/*
 * Template for a raw-blob field that takes all remaining bytes of its parent; instantiate returns
 * an UndfBytes, so printing shows a placeholder. It carries the same name and label as UndfDataTpl
 * but holds bytes, not text.
 */
package de.obvitix.lookup2.parsers.afp.bcoca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.RawBlob;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

public class UndfBytesTpl extends RichFieldTpl {
    public static final UndfBytesTpl INSTANCE = new UndfBytesTpl();


    @Override
    public RichField instantiate(L2ParentElement parentElement) {
        return new UndfBytes(parentElement, this);
    }

    public UndfBytesTpl() {
        super("UndfData", "Undefined Data", RemainingLengthTpl.INSTANCE, RawBlob.INSTANCE);
    }
}
