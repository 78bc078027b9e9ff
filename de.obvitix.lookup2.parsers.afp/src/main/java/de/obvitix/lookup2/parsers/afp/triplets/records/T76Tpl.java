/*
 * Defines the Overprint Settings triplet template. The shared instance checks that the ID field
 * holds 118 (0x76), constitute registers the ID, a FIXLEN_2 placeholder and OPSetngsTpl, and
 * instantiate wraps each occurrence in a Triplet bound to its parent.
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.lenghts.TLengthTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.OPSetngsTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.TIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * [76] - Overprint Settings triplet.
 */
public class T76Tpl extends RichRecordTpl {
	
	public static final T76Tpl INSTANCE = new T76Tpl();
	
	public T76Tpl() {
		super("[76]", "Overprint Settings Triplet", Icons.TRIPLET.getImage(), (L2RichLengthTpl) TLengthTpl.LENGTH);
		addCheck(new CheckFieldMatch(1, TIDTpl.INSTANCE, ValueFactory.createValue(118)));
	}

	public void constitute() {
		addLazyElementTemplate(TIDTpl.INSTANCE);
		// FIXLEN_2 goes through addElementTemplate here rather than addLazyElementTemplate as in
		// the neighbouring triplet templates, so it is registered the same way as OPSetngsTpl.
		addElementTemplate(PlaceholderTpl.FIXLEN_2);
		addElementTemplate(OPSetngsTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(final L2ParentElement parentElement) {
		return new Triplet(parentElement, this);
	}
}
