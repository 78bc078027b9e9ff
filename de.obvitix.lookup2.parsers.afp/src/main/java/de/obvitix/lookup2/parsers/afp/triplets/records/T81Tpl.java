/*
 * Defines the Page Position Information triplet template. The shared instance carries the common
 * length template and an ID check for 129 (0x81), constitute registers just the ID and PGPRGTpl,
 * and instantiate wraps each parsed occurrence in a Triplet bound to its parent.
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.lenghts.TLengthTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.PGPRGTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.TIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * [81] - Page Position Information triplet.
 */
public class T81Tpl extends RichRecordTpl {
	
	public static final T81Tpl INSTANCE = new T81Tpl();
	
	public T81Tpl() {
		super("[81]", "Page Position Information Triplet", Icons.TRIPLET.getImage(), (L2RichLengthTpl) TLengthTpl.LENGTH);
		addCheck(new CheckFieldMatch(1, TIDTpl.INSTANCE, ValueFactory.createValue(129)));
	}

	public void constitute() {
		addLazyElementTemplate(TIDTpl.INSTANCE);
		// PGPRGTpl is the only entry added through addElementTemplate, and it comes after the ID.
		addElementTemplate(PGPRGTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(final L2ParentElement parentElement) {
		// Returns a new Triplet on every call.
		return new Triplet(parentElement, this);
	}
}
