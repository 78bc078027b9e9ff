/*
 * Field template for the eight-byte data map transmission subcase name, decoded with
 * StringTextBeginEncoding. instantiate returns a plain RichField, with the same layout as the data
 * map and page map name templates.
 */
package de.obvitix.lookup2.parsers.afp.line.fields;

import de.obvitix.lookup2.parsers.afp.datatypes.StringTextBeginEncoding;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class BSF_DMXNameTpl extends RichFieldTpl {

    public static final BSF_DMXNameTpl INSTANCE = new BSF_DMXNameTpl();

    public BSF_DMXNameTpl() {
        super("DMXName", "Data Map Transmission Subcase Name", (L2RichLengthTpl) FixedLengthTpl.LENGTH_8,
                StringTextBeginEncoding.INSTANCE);
    }

    @Override
    public RichField instantiate(L2ParentElement parent) {
        return new RichField(parent, this);
    }
}
