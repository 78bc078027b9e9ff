/*
 * Describes "HundSec", a two-byte zoned-decimal field holding hundredths of a second. Each field
 * is created as a GenericFormattedField with a formatting argument of 2.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.ZonedDecimal;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class THundSecTpl extends RichFieldTpl {
    
    public static final THundSecTpl INSTANCE = new THundSecTpl();

    public THundSecTpl() {
        super("HundSec", "Hundredth of second", FixedLengthTpl.LENGTH_2, ZonedDecimal.PIC__9);
    }

    @Override
    public RichField instantiate(final L2ParentElement parentElement) {
        // The 2 passed here equals the two-byte length set in the constructor.
        return new GenericFormattedField(parentElement, this, 2);
    }

}
