/*
 * Declares a two-byte zoned-decimal Hour field read with ZonedDecimal.PIC__9. Its instantiate
 * returns a GenericFormattedField, a RichField subtype, given the number 2, which equals the
 * field's fixed length. INSTANCE is the shared template.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.ZonedDecimal;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;

public class THourTpl extends RichFieldTpl {

	public THourTpl() {
		super("Hour", "Hour", FixedLengthTpl.LENGTH_2, ZonedDecimal.PIC__9);
	}

	public static final THourTpl INSTANCE = new THourTpl();
    
    @Override
	public RichField instantiate(L2ParentElement parentElement) {
		return new GenericFormattedField(parentElement, this, 2);
	}
    
}
