/*
 * Field template for the eight-byte data map name, decoded with StringTextBeginEncoding.
 * instantiate returns a plain RichField. The page map and subcase name templates use the same
 * length and encoding, and differ only in their labels.
 */
package de.obvitix.lookup2.parsers.afp.line.fields;

import de.obvitix.lookup2.parsers.afp.datatypes.StringTextBeginEncoding;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class BSF_DMNameTpl extends RichFieldTpl {

    public static final BSF_DMNameTpl INSTANCE = new BSF_DMNameTpl();

    public BSF_DMNameTpl() {
        super("DMName", "Data Map Name", (L2RichLengthTpl) FixedLengthTpl.LENGTH_8, StringTextBeginEncoding.INSTANCE);
    }

    @Override
    public RichField instantiate(L2ParentElement parent) {
        return new RichField(parent, this);
    }
}
