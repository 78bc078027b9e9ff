/*
 * Matches the Delete Pattern record: its length comes from InnerLengthTpl, and its content is an
 * order code followed by the hidden GDPTFieldsTpl body.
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

/**
 * Delete Pattern
 * 
 */
public class GDPTTpl extends RichRecordTpl {
	
	public static final GDPTTpl INSTANCE = new GDPTTpl();
	
	public GDPTTpl() {
		super("GDPT", "Delete Pattern", Icons.GOCA_SDF.getImage(), InnerLengthTpl.INSTANCE);
		// The CheckFieldMatch ties this template to an order code value of 223; the sibling record
		// templates use the same pattern with their own values.
		addCheck(new CheckFieldMatch(OrderCodeTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(223))));
	}
	
	public void constitute() {
		addElementTemplate(OrderCodeTpl.INSTANCE);
		addElementTemplate(GDPTFieldsTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new RichRecord(parent, this);
	}
}
