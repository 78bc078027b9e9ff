/*
 * Describes the "Set Overprint Settings" record, whose length comes from InnerLengthTpl: an order
 * code that must equal 0xF8, then the hidden GSOSFieldsTpl body. The check is added in the
 * constructor, the two children in constitute, and instantiate returns a generic RichRecord.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.OrderCodeTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class GSOSTpl extends RichRecordTpl {
	
	public static final GSOSTpl INSTANCE = new GSOSTpl();
	
	public GSOSTpl() {
		super("GSOS", "Set Overprint Settings", Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) InnerLengthTpl.INSTANCE);
		
		addCheck(new CheckFieldMatch(OrderCodeTpl.INSTANCE, ValueFactory.createValue(0xF8)));
	}
	
	public void constitute() {
		addElementTemplate(OrderCodeTpl.INSTANCE);
		// This second child holds the remaining fields, and its own template is marked not
		// visible.
		addElementTemplate(GSOSFieldsTpl.INSTANCE);
	}
	
	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new RichRecord(parent, this);
	}
}
