/*
 * Defines the visible Set Character Cell order. InnerLengthTpl supplies the record length, the
 * order code comes first and is checked against 0x33, and the hidden GSCCFieldsTpl body follows
 * it. Other templates refer to the shared INSTANCE rather than building new ones.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.OrderCodeTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class GSCCTpl extends RichRecordTpl {
	public static final GSCCTpl INSTANCE = new GSCCTpl();

	public GSCCTpl() {
		super("GSCC", "Set Character Cell", Icons.GOCA_SDF.getImage(), InnerLengthTpl.INSTANCE);
		addCheck(new CheckFieldMatch(OrderCodeTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(0x33))));
	}

	public void constitute() {
		// The order code is added before the body, so the check on it refers to the first element
		// of the record.
		addElementTemplate(OrderCodeTpl.INSTANCE);
		addElementTemplate(GSCCFieldsTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new RichRecord(parent, this);
	}
}
