/*
 * Outer template for the Begin Segment order: an order code followed by the hidden BSEGFieldsTpl
 * body, with the record length taken from InnerLengthTpl. instantiate builds a BSEG, so both this
 * record and its body child go through BSEG.afterRead.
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

public class BSEGTpl extends RichRecordTpl {
	
	public static final BSEGTpl INSTANCE = new BSEGTpl();

	public BSEGTpl() {
		super("BSEG", "Begin Segment", Icons.GOCA_SDF.getImage(), InnerLengthTpl.INSTANCE);
		// The record is accepted only when its order code field equals 112.
		addCheck(new CheckFieldMatch(OrderCodeTpl.INSTANCE, ValueFactory.createValue(112)));
	}
	
	/**
	 * The order code must come first, because the check above reads it and the body starts right
	 * after it.
	 */
	public void constitute() {
		addElementTemplate(OrderCodeTpl.INSTANCE);
		addElementTemplate(BSEGFieldsTpl.INSTANCE);
	}
	
	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new BSEG(parent, this);
	}

}
