/*
 * Describes the [97] Device Appearance Triplet: one named field, DevAppTpl, with a FIXLEN_1
 * placeholder before it and a FIXLEN_2 placeholder after it. A check binds TIDTpl to 151 (0x97),
 * and a Triplet is built per record.
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.lenghts.TLengthTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.DevAppTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.TIDTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class T97Tpl extends RichRecordTpl {
	public static final T97Tpl INSTANCE = new T97Tpl();
	
	public T97Tpl() {
		super("[97]", "Device Appearance Triplet", Icons.TRIPLET.getImage(), (L2RichLengthTpl) TLengthTpl.LENGTH);

		// 151 is 0x97, matching the label.
		addCheck(new CheckFieldMatch(1, TIDTpl.INSTANCE, ValueFactory.createValue(151)));
	}

	public void constitute() {
		addLazyElementTemplate(TIDTpl.INSTANCE);
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_1);
		addElementTemplate(DevAppTpl.INSTANCE);
		// The closing FIXLEN_2 placeholder keeps a slot after DevAppTpl.
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_2);
	}

	/**
	 * Each call creates a new Triplet for the given parent.
	 */
	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new Triplet(parent, this);
	}

}
