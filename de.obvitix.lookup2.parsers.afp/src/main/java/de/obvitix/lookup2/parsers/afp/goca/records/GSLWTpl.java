/*
 * Describes a GSLW record: the order code followed by one MHTpl field, sized by
 * FixedLengthTpl.LENGTH_2. The constructor ties the record to order code 25 through a
 * CheckFieldMatch. constitute registers the order code lazily, then MHTpl.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.MHTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.OrderCodeTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class GSLWTpl extends RichRecordTpl {

	public static final GSLWTpl INSTANCE = new GSLWTpl();
	
	public GSLWTpl() {
		super("GSLW", "Set Line Width", Icons.GOCA_SDF.getImage(), (L2RichLengthTpl) FixedLengthTpl.LENGTH_2);
		addCheck(new CheckFieldMatch(OrderCodeTpl.INSTANCE, ValueFactory.createValue(25)));
	}

	public void constitute() {
		addLazyElementTemplate(OrderCodeTpl.INSTANCE);
		// GSFLWFieldsTpl uses MHFRTpl in this position for the Set Fractional Line Width record,
		// which has order code 17.
		addElementTemplate(MHTpl.INSTANCE);
	}
	
	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new RichRecord(parent, this);
	}

}
