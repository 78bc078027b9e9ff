/*
 * Describes a GSGCH record as an order code followed by the GSGCHFieldsTpl body, sized by
 * InnerLengthTpl. The constructor's check requires the order code field to equal 4. constitute
 * lists the order code first, then the body. instantiate creates a new RichRecord for each parent,
 * and all of them share this INSTANCE as their template.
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

public class GSGCHTpl extends RichRecordTpl {

	public static final GSGCHTpl INSTANCE = new GSGCHTpl();
	
	public GSGCHTpl() {
		super("GSGCH", "Segment Characteristics", Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) InnerLengthTpl.INSTANCE);
		addCheck(new CheckFieldMatch(OrderCodeTpl.INSTANCE, ValueFactory.createValue(4)));
	}

	public void constitute() {
		addElementTemplate(OrderCodeTpl.INSTANCE);
		addElementTemplate(GSGCHFieldsTpl.INSTANCE);
	}
	
	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new RichRecord(parent, this);
	}

}
