/*
 * Matches the End Image record: its length comes from InnerLengthTpl, its content is an order code
 * followed by the empty hidden GEIMGFieldsTpl body, and it produces GEIMG instances, whose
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
 * End Image
 * 
 */
public class GEIMGTpl extends RichRecordTpl {
	
	public static final GEIMGTpl INSTANCE = new GEIMGTpl();
	
	public GEIMGTpl() {
		super("GEIMG", "End Image", Icons.GOCA_SDF.getImage(), InnerLengthTpl.INSTANCE);
		// The CheckFieldMatch keys this template on an order code value of 147.
		addCheck(new CheckFieldMatch(OrderCodeTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(147))));
	}

	public void constitute() {
		addElementTemplate(OrderCodeTpl.INSTANCE);
		addElementTemplate(GEIMGFieldsTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new GEIMG(parent, this);
	}
}
