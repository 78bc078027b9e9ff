/*
 * Describes a GSECOL record as an order code followed by the GSECOLFieldsTpl body, with its length
 * taken from InnerLengthTpl. The constructor attaches a check that the order code field equals 38.
 * constitute registers the two element templates in that order. Each call to instantiate wraps the
 * given parent in a new RichRecord tied to this template, while GSECOLFieldsTpl.INSTANCE is the
 * one body template used for every GSECOL record.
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

public class GSECOLTpl extends RichRecordTpl {

	public static final GSECOLTpl INSTANCE = new GSECOLTpl();
	
	public GSECOLTpl() {
		super("GSECOL", "Set Extended Color", Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) InnerLengthTpl.INSTANCE);
		addCheck(new CheckFieldMatch(OrderCodeTpl.INSTANCE, ValueFactory.createValue(38)));
	}

	public void constitute() {
		addElementTemplate(OrderCodeTpl.INSTANCE);
		addElementTemplate(GSECOLFieldsTpl.INSTANCE);
	}
	
	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new RichRecord(parent, this);
	}

}
