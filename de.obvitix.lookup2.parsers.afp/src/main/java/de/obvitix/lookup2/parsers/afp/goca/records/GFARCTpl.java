/*
 * Matches the Full Arc at Given Position record, sized by InnerLengthTpl: an order code followed
 * by the hidden GFARCFieldsTpl body. It produces plain RichRecord instances.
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

public class GFARCTpl extends RichRecordTpl {
	
	public static final GFARCTpl INSTANCE = new GFARCTpl();
	
	public GFARCTpl() {
		super("GFARC", "Full Arc at Given Position", Icons.GOCA_SDF.getImage(), InnerLengthTpl.INSTANCE);
		// The CheckFieldMatch ties this template to an order code value of 199; sibling templates
		// use the same check with their own values.
		addCheck(new CheckFieldMatch(OrderCodeTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(199))));
	}

	public void constitute() {
		addElementTemplate(OrderCodeTpl.INSTANCE);
		addElementTemplate(GFARCFieldsTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new RichRecord(parent, this);
	}
}
