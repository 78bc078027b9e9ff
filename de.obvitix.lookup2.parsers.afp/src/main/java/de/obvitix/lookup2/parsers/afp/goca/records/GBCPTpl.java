/*
 * Outer template for the Begin Custom Pattern order: an order code followed by the hidden
 * GBCPFieldsTpl body, with the record length taken from InnerLengthTpl. Both templates instantiate
 * plain RichRecords.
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

public class GBCPTpl extends RichRecordTpl {

	public static final GBCPTpl INSTANCE = new GBCPTpl();

	public GBCPTpl() {
		super("GBCP", "Begin Custom Pattern", Icons.GOCA_SDF.getImage(), InnerLengthTpl.INSTANCE);
		// The record is accepted only when its order code field equals 222.
		addCheck(new CheckFieldMatch(OrderCodeTpl.INSTANCE, ValueFactory.createValue(222)));
	}
	
	public void constitute() {
		// The order code comes first so that the check can read it before the body fields.
		addElementTemplate(OrderCodeTpl.INSTANCE);
		addElementTemplate(GBCPFieldsTpl.INSTANCE);
	}
	
	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new RichRecord(parent, this);
	}

}
