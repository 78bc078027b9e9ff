/*
 * Template for the End Segment order: two bytes long, accepted only when the order code check
 * matches 113, and instantiated as an ENDSEG.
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

public class ENDSEGTpl extends RichRecordTpl {
	
	public static final ENDSEGTpl INSTANCE = new ENDSEGTpl();

	public ENDSEGTpl() {
		// LENGTH_2 gives the record a fixed size instead of a size read from the data.
		super("ENDSEG", "End Segment", Icons.GOCA_SDF.getImage(), FixedLengthTpl.LENGTH_2);
		addCheck(new CheckFieldMatch(OrderCodeTpl.INSTANCE, ValueFactory.createValue(113)));
	}
	
	/**
	 * Adds no element templates, so the record has no declared child fields.
	 */
	public void constitute() {
	}
	
	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new ENDSEG(parent, this);
	}

}
