/*
 * Describes a GSMP record sized by FixedLengthTpl.LENGTH_2: the order code, added lazily, and one
 * PRECTpl field, with no hidden body template. The constructor adds a check that the order code
 * equals 59. instantiate creates a new RichRecord for each parent, all backed by this INSTANCE.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.OrderCodeTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.PRECTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class GSMPTpl extends RichRecordTpl {

	public static final GSMPTpl INSTANCE = new GSMPTpl();
	
	public GSMPTpl() {
		super("GSMP", "Set Marker Precision", Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) FixedLengthTpl.LENGTH_2);
		// Order code 59 sets this record apart from GSMS (60) and GSMT (41), which have the same
		// layout of order code plus one field.
		addCheck(new CheckFieldMatch(OrderCodeTpl.INSTANCE, ValueFactory.createValue(59)));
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
