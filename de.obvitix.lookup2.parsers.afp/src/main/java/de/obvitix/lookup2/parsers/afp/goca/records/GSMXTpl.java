/*
 * Describes the "Set Mix" record: a template of fixed length LENGTH_2 holding an order code
 * followed by a GSMXMODE field, accepted only when that order code equals 0x0C. Its constructor
 * sets the length and the check, constitute registers the children, and instantiate yields plain
 * RichRecord elements bound to this template.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.GSMXMODETpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.OrderCodeTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class GSMXTpl extends RichRecordTpl {

	public static final GSMXTpl INSTANCE = new GSMXTpl();

	public GSMXTpl() {
		super("GSMX", "Set Mix", Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) FixedLengthTpl.LENGTH_2);

		// Matches against OrderCodeTpl.INSTANCE, the same template that constitute registers
		// first.
		addCheck(new CheckFieldMatch(OrderCodeTpl.INSTANCE, ValueFactory.createValue(0x0C)));
	}

	public void constitute() {
		addLazyElementTemplate(OrderCodeTpl.INSTANCE);
		addElementTemplate(GSMXMODETpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new RichRecord(parent, this);
	}
}
