/*
 * Matches the End Area record, sized by InnerLengthTpl: an order code followed by the empty
 * GEARFieldsTpl body. It is the only shown template whose instantiate yields a GEAR, whose
 * afterRead returns false.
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
 * End Area
 * 
 */
public class GEARTpl extends RichRecordTpl {
	
	public static final GEARTpl INSTANCE = new GEARTpl();
	
	public GEARTpl() {
		super("GEAR", "End Area", Icons.GOCA_SDF.getImage(), InnerLengthTpl.INSTANCE);
		// The CheckFieldMatch keys this template on an order code value of 96.
		addCheck(new CheckFieldMatch(OrderCodeTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(96))));
	}

	public void constitute() {
		addElementTemplate(OrderCodeTpl.INSTANCE);
		addElementTemplate(GEARFieldsTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new GEAR(parent, this);
	}
}
