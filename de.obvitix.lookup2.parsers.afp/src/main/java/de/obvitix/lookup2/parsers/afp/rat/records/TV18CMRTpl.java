/*
 * Describes the "ICC Profile Object ID" record: a TVid field followed by an ICC profile OID field,
 * sized by the short RAT length template. instantiate builds a plain RichRecord.
 */
package de.obvitix.lookup2.parsers.afp.rat.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.rat.fields.CMRICCProfileOIDTpl;
import de.obvitix.lookup2.parsers.afp.rat.fields.TVidTpl;
import de.obvitix.lookup2.parsers.afp.rat.lengths.RATShortLengthTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class TV18CMRTpl extends RichRecordTpl {

	public static final TV18CMRTpl INSTANCE = new TV18CMRTpl(); 
	
	public TV18CMRTpl() {
		super("ICC Profile Object ID", null, Icons.RAT_SDF.getImage(), RATShortLengthTpl.INSTANCE);
		
		// Requires TVid 24, hex 18. TV18ObjectTpl checks the same value, so this check alone does
		// not tell the two records apart.
		addCheck(new CheckFieldMatch(1, TVidTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(24))));
	}
	
	public void constitute() {
		addLazyElementTemplate(TVidTpl.INSTANCE);
		
		addElementTemplate(CMRICCProfileOIDTpl.INSTANCE, false);
	}
	
	@Override
	public RichRecord instantiate(final L2ParentElement pParent) {
		return new RichRecord(pParent, this);
	}
	
}
