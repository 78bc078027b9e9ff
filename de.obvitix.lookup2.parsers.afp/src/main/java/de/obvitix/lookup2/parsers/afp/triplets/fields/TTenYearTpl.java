/*
 * Describes "TenYear", the tens of the year, as two bytes of zoned decimal. Each field is created
 * as a GenericFormattedField with a formatting argument of 2.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.ZonedDecimal;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class TTenYearTpl extends RichFieldTpl {
    
    public static final TTenYearTpl INSTANCE = new TTenYearTpl();

    public TTenYearTpl() {
        super("TenYear", "Tens of the year", FixedLengthTpl.LENGTH_2, ZonedDecimal.PIC__9);
    }

    @Override
    public RichField instantiate(final L2ParentElement parentElement) {
        // The 2 here equals the two-byte length given to the superclass constructor.
        return new GenericFormattedField(parentElement, this, 2);
    }

}
