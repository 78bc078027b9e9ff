/*
 * Describes the glyph offset as a two-byte signed binary field. It builds OFFSET instances rather
 * than plain rich fields, so the value prints with a sign and the title carries a position.
 */
package de.obvitix.lookup2.parsers.afp.ptoca.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * Implements the glyph offset field (two bytes, signed).
 */
public class OFFSETTpl extends RichFieldTpl {

    public static final OFFSETTpl INSTANCE = new OFFSETTpl();

    public OFFSETTpl() {
        super("OFFSET", "Glyph offset", FixedLengthTpl.LENGTH_2 , BinaryInteger.SBIN);
    }

    @Override
    public RichField instantiate(L2ParentElement parentElement) {
        return new OFFSET(parentElement, this);
    }
}
