/*
 * Defines the Attribute Qualifier triplet template. The constructor attaches the common length
 * template and a check that the ID field equals 128 (0x80). constitute registers the ID through
 * addLazyElementTemplate followed by SeqNum4Tpl and LevNumTpl, and instantiate builds a Triplet
 * for each parsed occurrence.
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.lenghts.TLengthTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.LevNumTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.SeqNum4Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.TIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * [80] - Attribute Qualifier triplet.
 */
public class T80Tpl extends RichRecordTpl {
	
	public static final T80Tpl INSTANCE = new T80Tpl();
	
	public T80Tpl() {
		super("[80]", "Attribute Qualifier Triplet", Icons.TRIPLET.getImage(), (L2RichLengthTpl) TLengthTpl.LENGTH);
		addCheck(new CheckFieldMatch(1, TIDTpl.INSTANCE, ValueFactory.createValue(128)));
	}

	public void constitute() {
		addLazyElementTemplate(TIDTpl.INSTANCE);
		// SeqNum4Tpl is registered before LevNumTpl, with no placeholder between or after them, so
		// these three calls make up the whole list.
		addElementTemplate(SeqNum4Tpl.INSTANCE);
		addElementTemplate(LevNumTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(final L2ParentElement parentElement) {
		return new Triplet(parentElement, this);
	}
}
