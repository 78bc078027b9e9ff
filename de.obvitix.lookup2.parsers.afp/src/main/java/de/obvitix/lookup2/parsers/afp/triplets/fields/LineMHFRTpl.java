/*
 * Template for the line width multiplier field, registered under the name 'MH.FR' rather than the
 * class name, with length LENGTH_2 and the BinaryDoubleFraction.INT_1_DEC_1 datatype; instantiate
 * binds a new RichField to the parent and to this template.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.afp.datatypes.BinaryDoubleFraction;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class LineMHFRTpl extends RichFieldTpl {

    public final static LineMHFRTpl INSTANCE = new LineMHFRTpl();

    public LineMHFRTpl() {
        super("MH.FR", "Line Width Multiplier", FixedLengthTpl.LENGTH_2, BinaryDoubleFraction.INT_1_DEC_1);
    }

    @Override
    public RichField instantiate(L2ParentElement parentElement) {
        return new RichField(parentElement, this);
    }

}
