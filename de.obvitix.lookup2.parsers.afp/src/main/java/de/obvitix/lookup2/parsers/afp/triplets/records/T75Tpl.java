/*
 * Defines the Color Fidelity triplet template, whose ID check expects 117, which is 0x75. The
 * constructor sets the label, icon, length template and check but does not call constitute, so the
 * child list stays empty until constitute runs. There each of the three fields gets a trailing
 * FIXLEN_1 placeholder, and instantiate builds a Triplet for each occurrence.
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.lenghts.TLengthTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.ColSubTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.RepCoExTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.StpCoExTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.TIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * [75] - Color Fidelity triplet.
 */
public class T75Tpl extends RichRecordTpl {
	
	public static final T75Tpl INSTANCE = new T75Tpl();
	
	public T75Tpl() {
		super("[75]", "Color Fidelity Triplet", Icons.TRIPLET.getImage(), (L2RichLengthTpl) TLengthTpl.LENGTH);
		addCheck(new CheckFieldMatch(1, TIDTpl.INSTANCE, ValueFactory.createValue(117)));
	}

	public void constitute() {
		addLazyElementTemplate(TIDTpl.INSTANCE);
		addElementTemplate(StpCoExTpl.INSTANCE);
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
		addElementTemplate(RepCoExTpl.INSTANCE);
		// Each FIXLEN_1 entry is registered separately, so dropping one moves every later template
		// up one place in the sequence.
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
		addElementTemplate(ColSubTpl.INSTANCE);
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
	}

	@Override
	public RichRecord instantiate(final L2ParentElement parentElement) {
		return new Triplet(parentElement, this);
	}
}
