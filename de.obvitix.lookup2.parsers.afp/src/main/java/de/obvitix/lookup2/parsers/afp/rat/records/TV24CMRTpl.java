/*
 * Describes the "Mapped CMR Name" record: a TVid field followed by a mapped CMR name field, sized
 * by the short RAT length template. instantiate returns a TV24CMR, so the record shows the name.
 */
package de.obvitix.lookup2.parsers.afp.rat.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.rat.fields.MappedCMRNameTpl;
import de.obvitix.lookup2.parsers.afp.rat.fields.TVidTpl;
import de.obvitix.lookup2.parsers.afp.rat.lengths.RATShortLengthTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class TV24CMRTpl extends RichRecordTpl {

	public static final TV24CMRTpl INSTANCE = new TV24CMRTpl(); 
	
	public TV24CMRTpl() {
		super("Mapped CMR Name", null, Icons.RAT_SDF.getImage(), RATShortLengthTpl.INSTANCE);
		
		// Requires TVid 36, hex 24. TV24FontTpl checks the same value, so this check alone does
		// not separate the two.
		addCheck(new CheckFieldMatch(1, TVidTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(36))));
	}
	
	public void constitute() {
		addLazyElementTemplate(TVidTpl.INSTANCE);
		addElementTemplate(MappedCMRNameTpl.INSTANCE, false);
	}
	
	@Override
	public RichRecord instantiate(final L2ParentElement pParent) {
		return new TV24CMR(pParent, this);
	}
	
}
