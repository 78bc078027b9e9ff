/*
 * Declares a three-byte zoned-decimal Day field read with ZonedDecimal.PIC__9. Unlike the plain
 * templates, its instantiate returns a GenericFormattedField, a RichField subtype, given the
 * number 3, which equals the field's fixed length. INSTANCE is the shared template.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.ZonedDecimal;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class TDayTpl extends RichFieldTpl {

	public TDayTpl() {
		super("Day", "Day of year", FixedLengthTpl.LENGTH_3, ZonedDecimal.PIC__9);
	}

	public static final TDayTpl INSTANCE = new TDayTpl();
    
    @Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new GenericFormattedField(parentElement, this, 3);
	}
    
}
