/*
 * Defines the Toner Saver triplet template. A shared instance holds the label, the icon, the
 * common triplet length template and a check that the ID field is 116 (0x74). constitute lists
 * four child templates in order, and instantiate wraps each parsed occurrence in a Triplet tied to
 * its parent.
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.lenghts.TLengthTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.TIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.TSvCtrlTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * [74] - Toner Saver triplet.
 */
public class T74Tpl extends RichRecordTpl {
	
	public static final T74Tpl INSTANCE = new T74Tpl();
	
	public T74Tpl() {
		// The cast runs while INSTANCE is built in the static initializer, so if TLengthTpl.LENGTH
		// were not an L2RichLengthTpl the class would fail to initialize.
		super("[74]", "Toner Saver Triplet", Icons.TRIPLET.getImage(), (L2RichLengthTpl) TLengthTpl.LENGTH);
		addCheck(new CheckFieldMatch(1, TIDTpl.INSTANCE, ValueFactory.createValue(116)));
	}

	public void constitute() {
		addLazyElementTemplate(TIDTpl.INSTANCE);
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
		addElementTemplate(TSvCtrlTpl.INSTANCE);
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_2);
	}

	@Override
	public RichRecord instantiate(final L2ParentElement parentElement) {
		return new Triplet(parentElement, this);
	}
}
