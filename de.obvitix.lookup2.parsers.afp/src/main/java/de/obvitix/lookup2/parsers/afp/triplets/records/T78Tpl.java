/*
 * Defines the Font Fidelity triplet template. The constructor adds a check that the ID field
 * equals 120, which is 0x78, constitute lays out the ID, StpFntExTpl and a trailing FIXLEN_4
 * placeholder, and instantiate returns a Triplet for the given parent.
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.lenghts.TLengthTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.StpFntExTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.TIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * [78] - Font Fidelity triplet.
 */
public class T78Tpl extends RichRecordTpl {
	
	public static final T78Tpl INSTANCE = new T78Tpl();
	
	public T78Tpl() {
		super("[78]", "Font Fidelity Triplet", Icons.TRIPLET.getImage(), (L2RichLengthTpl) TLengthTpl.LENGTH);
		addCheck(new CheckFieldMatch(1, TIDTpl.INSTANCE, ValueFactory.createValue(120)));
	}

	public void constitute() {
		addLazyElementTemplate(TIDTpl.INSTANCE);
		addElementTemplate(StpFntExTpl.INSTANCE);
		// The trailing FIXLEN_4 entry is the only placeholder here and, like the ID, goes through
		// addLazyElementTemplate.
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_4);
	}

	@Override
	public RichRecord instantiate(final L2ParentElement parentElement) {
		// A fresh Triplet is returned on each call, and it shares only this template.
		return new Triplet(parentElement, this);
	}
}
