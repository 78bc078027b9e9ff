/*
 * Outer template for the Begin Image at Given Position order: an order code followed by the hidden
 * GBIMGFieldsTpl body, with the record length taken from InnerLengthTpl. Both templates
 * instantiate plain RichRecords.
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

public class GBIMGTpl extends RichRecordTpl {
	
	public static final GBIMGTpl INSTANCE = new GBIMGTpl();

	public GBIMGTpl() {
		super("GBIMG", "Begin Image at Given Position", Icons.GOCA_SDF.getImage(), InnerLengthTpl.INSTANCE);
		// The record is accepted only when its order code field equals 209.
		addCheck(new CheckFieldMatch(OrderCodeTpl.INSTANCE, ValueFactory.createValue(209)));
	}
	
	public void constitute() {
		// The order code comes first so that the check can read it before the body fields.
		addElementTemplate(OrderCodeTpl.INSTANCE);
		addElementTemplate(GBIMGFieldsTpl.INSTANCE);
	}

	
	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new RichRecord(parent, this);
	}

}
