/*
 * Template for the Begin Area order. It has a fixed two-byte length and is accepted only when the
 * order code equals 104. It lists the order code and a flags field, and it instantiates GBAR, so
 * the sibling-count check in GBAR.afterRead applies.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.GBARFlagsTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.OrderCodeTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class GBARTpl extends RichRecordTpl {
	
	public static final GBARTpl INSTANCE = new GBARTpl();

	public GBARTpl() {
		super("GBAR", "Begin Area", Icons.GOCA_SDF.getImage(), FixedLengthTpl.LENGTH_2);
		addCheck(new CheckFieldMatch(OrderCodeTpl.INSTANCE, ValueFactory.createValue(104)));
	}
	
	public void constitute() {
		// The order code is registered lazily, unlike the flags field after it.
		addLazyElementTemplate(OrderCodeTpl.INSTANCE);
		addElementTemplate(GBARFlagsTpl.INSTANCE);
	}
	
	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new GBAR(parent, this);
	}

}
