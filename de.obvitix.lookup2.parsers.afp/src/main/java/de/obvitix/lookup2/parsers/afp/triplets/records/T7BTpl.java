/*
 * Defines the Additional Bar Code Parameters triplet template. The ID check expects 123 (0x7B),
 * constitute registers the ID, a FIXLEN_1 placeholder and an UndfDataTpl field, and instantiate
 * turns each parsed occurrence into a Triplet tied to its parent.
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.bcoca.fields.UndfDataTpl;
import de.obvitix.lookup2.parsers.afp.lenghts.TLengthTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.TIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * [7B] - Additional Bar Code Parameters triplet.
 */
public class T7BTpl extends RichRecordTpl {
	
	public static final T7BTpl INSTANCE = new T7BTpl();
	
	public T7BTpl() {
		super("[7B]", "Additional Bar Code Parameters Triplet", Icons.TRIPLET.getImage(), (L2RichLengthTpl) TLengthTpl.LENGTH);
		addCheck(new CheckFieldMatch(1, TIDTpl.INSTANCE, ValueFactory.createValue(123)));
	}

	public void constitute() {
		addLazyElementTemplate(TIDTpl.INSTANCE);
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
		// UndfDataTpl comes from the bcoca fields package rather than the triplet fields package,
		// and it is the last entry and the only one added through addElementTemplate.
		addElementTemplate(UndfDataTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(final L2ParentElement parentElement) {
		return new Triplet(parentElement, this);
	}
}
