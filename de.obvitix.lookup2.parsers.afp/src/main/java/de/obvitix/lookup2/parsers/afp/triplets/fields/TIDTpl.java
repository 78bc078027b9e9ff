/*
 * Template for "TID", a one-byte unsigned binary field. It is hidden with setVisible(false), and
 * its fields are created as TID so their value prints in hex.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class TIDTpl extends RichFieldTpl {

    public static final TIDTpl INSTANCE = new TIDTpl();

    public TIDTpl() {
        super("TID", "Triplet ID", FixedLengthTpl.LENGTH_1, BinaryInteger.UBIN);
        // Because this runs in the constructor, INSTANCE and any other instance are invisible from
        // the start.
        setVisible(false);
    }

    @Override
    public RichField instantiate(final L2ParentElement parentElement) {
        return new TID(parentElement, this);
    }

}
