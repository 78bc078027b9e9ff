/*
 * Defines the template for a two-byte unsigned integer field holding the starting page number.
 * Unlike its sibling templates, it builds each occurrence as a GenericNotSpecified00Field rather
 * than a plain RichField.
 */
package de.obvitix.lookup2.parsers.afp.line.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class PgnoTpl extends RichFieldTpl {
    public static final PgnoTpl INSTANCE = new PgnoTpl();

    public PgnoTpl() {
        super("Pgno", "Starting page number", FixedLengthTpl.LENGTH_2, BinaryInteger.UBIN);
    }

    @Override
    public RichField instantiate(L2ParentElement parent) {
        // Returns the field subclass from this package and passes it the same parent and template
        // arguments.
        return new GenericNotSpecified00Field(parent, this);
    }
}
