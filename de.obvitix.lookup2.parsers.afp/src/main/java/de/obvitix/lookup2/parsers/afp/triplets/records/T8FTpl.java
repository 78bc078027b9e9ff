/*
 * Describes the [8F] MO:DCA Function Set Triplet as three templates: TIDTpl, a FIXLEN_2
 * placeholder and FctSetIDTpl. It is checked against the value 143 (0x8F) and instantiated as a
 * Triplet.
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.lenghts.TLengthTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.FctSetIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.TIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class T8FTpl extends RichRecordTpl {
	public static final T8FTpl INSTANCE = new T8FTpl();
	
	public T8FTpl() {
		super("[8F]", "MO:DCA Function Set Triplet", Icons.TRIPLET.getImage(), (L2RichLengthTpl) TLengthTpl.LENGTH);
		
		// 143 is 0x8F, matching the label, the same pattern as the other triplet templates here.
		addCheck(new CheckFieldMatch(1, TIDTpl.INSTANCE, ValueFactory.createValue(143)));
	}

	public void constitute() {
		addLazyElementTemplate(TIDTpl.INSTANCE);
		// The FIXLEN_2 placeholder stands before FctSetIDTpl, so that field does not directly
		// follow TIDTpl.
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_2);
		addElementTemplate(FctSetIDTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new Triplet(parent, this);
	}

}
