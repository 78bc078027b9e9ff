/*
 * Defines the Set Character Direction order as a record of fixed length LENGTH_2. It consists of
 * an order code, registered lazily and checked against 0x3A, followed by a single DIRECTION field.
 * Records are plain RichRecord instances.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.DIRECTIONTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.OrderCodeTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class GSCDTpl extends RichRecordTpl {
	public static final GSCDTpl INSTANCE = new GSCDTpl();

	public GSCDTpl() {
		// Uses FixedLengthTpl.LENGTH_2 rather than InnerLengthTpl, matching a body of only the
		// order code and DIRECTION.
		super("GSCD", "Set Character Direction", Icons.GOCA_SDF.getImage(), FixedLengthTpl.LENGTH_2);

		addCheck(new CheckFieldMatch(OrderCodeTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(0x3A))));
	}

	public void constitute() {
		// The order code goes through addLazyElementTemplate here, while the inner-length orders
		// such as GSCCTpl use addElementTemplate for it.
		addLazyElementTemplate(OrderCodeTpl.INSTANCE);
		addElementTemplate(DIRECTIONTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new RichRecord(parent, this);
	}
}
