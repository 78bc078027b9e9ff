/*
 * Defines the Set Character Precision order as a record of fixed length LENGTH_2. The order code
 * is registered lazily and checked against 0x39, and a single PREC field follows. Records are
 * plain RichRecord instances, so the label and after-read behaviour come from the base class.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.OrderCodeTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.PRECTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class GSCRTpl extends RichRecordTpl {
	public static final GSCRTpl INSTANCE = new GSCRTpl();

	public GSCRTpl() {
		// LENGTH_2 covers just the order code and PREC, since no length element is listed in
		// constitute.
		super("GSCR", "Set Character Precision", Icons.GOCA_SDF.getImage(), FixedLengthTpl.LENGTH_2);
		addCheck(new CheckFieldMatch(OrderCodeTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(0x39))));
	}

	public void constitute() {
		addLazyElementTemplate(OrderCodeTpl.INSTANCE);
		addElementTemplate(PRECTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new RichRecord(parent, this);
	}
}
