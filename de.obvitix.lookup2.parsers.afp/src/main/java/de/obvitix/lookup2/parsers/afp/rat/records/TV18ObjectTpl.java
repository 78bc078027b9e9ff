/*
 * Describes the "Compacted Object ID" record: a TVid field followed by a compacted object OID
 * field, sized by the short RAT length template. The constructor registers the TVid check,
 * constitute lists the children in order, and instantiate builds a plain RichRecord.
 */
package de.obvitix.lookup2.parsers.afp.rat.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.rat.fields.ObjectCompactedOIDTpl;
import de.obvitix.lookup2.parsers.afp.rat.fields.TVidTpl;
import de.obvitix.lookup2.parsers.afp.rat.lengths.RATShortLengthTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * Container für Referenz auf ein Strukturiertes Datenfeld (komprimiert)
 */
public class TV18ObjectTpl extends RichRecordTpl {

	public static final TV18ObjectTpl INSTANCE = new TV18ObjectTpl(); 
	
	public TV18ObjectTpl() {
		super("Compacted Object ID", null, Icons.RAT_SDF.getImage(), RATShortLengthTpl.INSTANCE);
		
		// Requires TVid 24, hex 18, the same value TV18CMRTpl checks for its ICC profile record.
		addCheck(new CheckFieldMatch(1, TVidTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(24))));
	}
	
	public void constitute() {
		addLazyElementTemplate(TVidTpl.INSTANCE);
		addElementTemplate(ObjectCompactedOIDTpl.INSTANCE, false);
	}
	
	@Override
	public RichRecord instantiate(final L2ParentElement pParent) {
		return new RichRecord(pParent, this);
	}
	
}
