/*
 * Describes the SpCharInc field, a space character increment read as a two-byte unsigned binary
 * number. The shared INSTANCE holds the template, and instantiate attaches a new RichField for
 * each parent element.
 */
package de.obvitix.lookup2.parsers.afp.foca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichDataType;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class SpCharIncTpl extends RichFieldTpl {
    public static final SpCharIncTpl INSTANCE = new SpCharIncTpl();

    public SpCharIncTpl() {
        super("SpCharInc", "Space character increment", (L2RichLengthTpl) FixedLengthTpl.LENGTH_2,
                (L2RichDataType) BinaryInteger.UBIN);
    }

    /**
     * Returns a fresh field on every call while sharing this one template.
     */
    public RichField instantiate(L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }
}
