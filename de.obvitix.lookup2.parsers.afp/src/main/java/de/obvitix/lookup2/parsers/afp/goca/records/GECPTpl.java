/*
 * Matches the End Custom Pattern record, which has the fixed length FixedLengthTpl.LENGTH_2 and,
 * because constitute is empty, no declared child elements. The constructor still keys it on an
 * order code of 94. Instantiate creates GECP records, whose afterRead returns false.
 */
package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.OrderCodeTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.lengths.FixedLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * End Custom Pattern
 * 
 */
public class GECPTpl extends RichRecordTpl {
	
	public static final GECPTpl INSTANCE = new GECPTpl();
	
	public GECPTpl() {
		super("GECP", "End Custom Pattern", Icons.GOCA_SDF.getImage(), FixedLengthTpl.LENGTH_2);
		addCheck(new CheckFieldMatch(OrderCodeTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(94))));
	}

	public void constitute() {
	}

	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new GECP(parent, this);
	}
}
