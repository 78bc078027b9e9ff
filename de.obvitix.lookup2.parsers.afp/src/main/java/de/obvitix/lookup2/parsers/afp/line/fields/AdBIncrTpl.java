/*
 * Field template for AdBIncr, a two-byte unsigned binary integer. instantiate returns a plain
 * RichField, so the default formatting applies, unlike BPosTpl, which creates a BPos.
 */
package de.obvitix.lookup2.parsers.afp.line.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichDataType;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class AdBIncrTpl extends RichFieldTpl {

    public static final AdBIncrTpl INSTANCE = new AdBIncrTpl();

    public AdBIncrTpl() {
        // Two bytes read as UBIN give a range of 0 to 65535.
        super("AdBIncr", "Additional Baseline Increment", (L2RichLengthTpl) FixedLengthTpl.LENGTH_2,
                (L2RichDataType) BinaryInteger.UBIN);
    }

    @Override
    public RichField instantiate(L2ParentElement parent) {
        return new RichField(parent, this);
    }
}
