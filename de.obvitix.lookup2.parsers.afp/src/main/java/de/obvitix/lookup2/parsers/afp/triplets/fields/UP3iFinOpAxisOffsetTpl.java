/*
 * Declares "AxisOffset", a four-byte unsigned binary axis offset. Its label gives the unit as
 * millipoints of 1/72000 inch. Each field is created as a GenericIntegerDefault00Field.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class UP3iFinOpAxisOffsetTpl extends RichFieldTpl {
    
    public static final UP3iFinOpAxisOffsetTpl INSTANCE = new UP3iFinOpAxisOffsetTpl();

    public UP3iFinOpAxisOffsetTpl() {
        // Four unsigned bytes allow 0 to 4294967295 units. Going by the label, a value of 72000 is
        // one inch and 36000 is half an inch.
        super("AxisOffset", "Axis offset in mpt (1/72000\")", FixedLengthTpl.LENGTH_4, BinaryInteger.UBIN);
    }

    @Override
    public RichField instantiate(final L2ParentElement parentElement) {
        return new GenericIntegerDefault00Field(parentElement, this);
    }

}
