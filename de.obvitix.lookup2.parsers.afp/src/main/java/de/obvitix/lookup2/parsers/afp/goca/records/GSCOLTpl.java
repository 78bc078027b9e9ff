/*
 * Defines the Set Color order as a record of fixed length LENGTH_2, made of a lazily registered
 * order code checked against 0x0A and one COL field. The layout matches GSCDTpl and GSCRTpl apart
 * from names, order code and value field.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.COLTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.OrderCodeTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class GSCOLTpl extends RichRecordTpl {
	public static final GSCOLTpl INSTANCE = new GSCOLTpl();

	public GSCOLTpl() {
		super("GSCOL", "Set Color", Icons.GOCA_SDF.getImage(), FixedLengthTpl.LENGTH_2);
		// The check compares the OrderCodeTpl element with the value 0x0A built by ValueFactory.
		addCheck(new CheckFieldMatch(OrderCodeTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(0x0A))));
	}

	public void constitute() {
		addLazyElementTemplate(OrderCodeTpl.INSTANCE);
		addElementTemplate(COLTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new RichRecord(parent, this);
	}
}
