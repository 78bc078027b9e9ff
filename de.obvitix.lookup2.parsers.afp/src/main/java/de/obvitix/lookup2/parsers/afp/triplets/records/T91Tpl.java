/*
 * Describes the [91] Color Management Resource Descriptor Triplet: a check binding TIDTpl to 145
 * (0x91), then TIDTpl, a FIXLEN_1 placeholder, ProcModeTpl and CMRScpeTpl, built as a Triplet.
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.lenghts.TLengthTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.CMRScpeTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.ProcModeTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.TIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class T91Tpl extends RichRecordTpl {
	public static final T91Tpl INSTANCE = new T91Tpl();
	
	public T91Tpl() {
		super("[91]", "Color Management Resource Descriptor Triplet", Icons.TRIPLET.getImage(), (L2RichLengthTpl) TLengthTpl.LENGTH);
	
		addCheck(new CheckFieldMatch(1, TIDTpl.INSTANCE, ValueFactory.createValue(145)));
	}

	public void constitute() {
		// As in each triplet template here, TIDTpl goes through addLazyElementTemplate, the same
		// method used for every placeholder.
		addLazyElementTemplate(TIDTpl.INSTANCE);
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
		addElementTemplate(ProcModeTpl.INSTANCE);
		addElementTemplate(CMRScpeTpl.INSTANCE);
	}

	/**
	 * Returns a new Triplet on each call, parented to the given element.
	 */
	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new Triplet(parent, this);
	}

}
