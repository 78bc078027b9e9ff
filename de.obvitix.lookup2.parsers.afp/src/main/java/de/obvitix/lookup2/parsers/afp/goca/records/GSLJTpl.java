/*
 * Describes a GSLJ record sized by FixedLengthTpl.LENGTH_2. It holds the order code and a
 * LINEJOINTpl field directly, with no hidden body template. The constructor adds a check that the
 * order code equals 27. instantiate wraps each parent in a new RichRecord bound to this template.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.LINEJOINTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.OrderCodeTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class GSLJTpl extends RichRecordTpl {

	public static final GSLJTpl INSTANCE = new GSLJTpl();
	
	public GSLJTpl() {
		super("GSLJ", "Set Line Join", Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) FixedLengthTpl.LENGTH_2);
		addCheck(new CheckFieldMatch(OrderCodeTpl.INSTANCE, ValueFactory.createValue(27)));
	}

	public void constitute() {
		// The order code is registered lazily and ahead of LINEJOINTpl, the same pattern as the
		// other fixed-length records here.
		addLazyElementTemplate(OrderCodeTpl.INSTANCE);
		addElementTemplate(LINEJOINTpl.INSTANCE);
	}
	
	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new RichRecord(parent, this);
	}

}
