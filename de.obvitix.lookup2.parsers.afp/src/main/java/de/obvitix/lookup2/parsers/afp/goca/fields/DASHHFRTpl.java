/*
 * Declares the two-byte field labelled "Dash/Dot H.FR". The shared INSTANCE serves as the
 * template, and instantiate creates a separate RichField for each occurrence, attached to the
 * given parent element.
 */
package de.obvitix.lookup2.parsers.afp.goca.fields;

import de.obvitix.lookup2.parsers.afp.datatypes.BinaryDoubleFraction;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

/**
 * Dash/Dot H.FR field template.
 */
public class DASHHFRTpl extends RichFieldTpl {

    /**
     * Constant instance of Dash/Dot H.FR field template.
     */
    public static final DASHHFRTpl INSTANCE = new DASHHFRTpl();

    /**
     * {@code DASHHFRTpl} constructor.
     */
    public DASHHFRTpl() {
        // Unlike the cell size fields, the two bytes are read with
        // BinaryDoubleFraction.INT_1_DEC_1 rather than a BinaryInteger type.
        super("DASHHFR", "Dash/Dot H.FR", FixedLengthTpl.LENGTH_2, BinaryDoubleFraction.INT_1_DEC_1);
    }

    @Override
    public RichField instantiate(L2ParentElement parent) {

        return new RichField(parent, this);
    }
}
