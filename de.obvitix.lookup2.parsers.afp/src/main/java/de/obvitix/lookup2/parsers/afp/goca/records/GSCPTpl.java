/*
 * Defines the visible Set Current Position order. InnerLengthTpl gives its length, the order code
 * is read first and checked against 0x21, and the hidden GSCPFieldsTpl body with its two position
 * fields follows.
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

public class GSCPTpl extends RichRecordTpl {
	public static final GSCPTpl INSTANCE = new GSCPTpl();

	public GSCPTpl() {
		super("GSCP", "Set Current Position", Icons.GOCA_SDF.getImage(), InnerLengthTpl.INSTANCE);
		addCheck(new CheckFieldMatch(OrderCodeTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(0x21))));
	}

	public void constitute() {
		addElementTemplate(OrderCodeTpl.INSTANCE);
		// The body comes after the order code, matching the order of the other inner-length orders
		// such as GSCCTpl and GSCHTpl.
		addElementTemplate(GSCPFieldsTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new RichRecord(parent, this);
	}
}
