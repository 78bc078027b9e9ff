/*
 * Defines the template for a two-byte unsigned integer field holding the number of repeating
 * groups; instantiate creates a plain RichField bound to the given parent element.
 */
package de.obvitix.lookup2.parsers.afp.line.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class NumRGsTpl extends RichFieldTpl {
    public static final NumRGsTpl INSTANCE = new NumRGsTpl();

    /**
     * Name, label, two-byte fixed length and unsigned datatype are handed to the base template.
     */
    public NumRGsTpl() {
        super("NumRGs", "Number of Repeating Groups", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
    }

    @Override
    public RichField instantiate(L2ParentElement parent) {
        return new RichField(parent, this);
    }
}
