/*
 * A RichField for opaque byte data whose printValue always returns the fixed placeholder {data
 * array} instead of the bytes.
 */
package de.obvitix.lookup2.parsers.afp.bcoca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;

public class UndfBytes extends RichField {

    public UndfBytes(L2ParentElement parentElement, RichFieldTpl template) {
        super(parentElement, template);
    }

    @Override
    public String printValue() {
        return "{data array}";
    }
}
