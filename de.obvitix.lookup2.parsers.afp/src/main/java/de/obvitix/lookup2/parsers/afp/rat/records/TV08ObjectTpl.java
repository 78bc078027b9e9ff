/*
 * Describes a record made of a TVid field followed by an object OID field, labelled "Object ID"
 * and sized by the short RAT length template. The constructor registers a check on the TVid value,
 * constitute lists the children, and instantiate builds a plain RichRecord bound to this template.
 */
package de.obvitix.lookup2.parsers.afp.rat.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.rat.fields.ObjectOIDTpl;
import de.obvitix.lookup2.parsers.afp.rat.fields.TVidTpl;
import de.obvitix.lookup2.parsers.afp.rat.lengths.RATShortLengthTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * Container für Referenz auf ein Strukturiertes Datenfeld 
 */
public class TV08ObjectTpl extends RichRecordTpl {

	public static final TV08ObjectTpl INSTANCE = new TV08ObjectTpl(); 
	
	public TV08ObjectTpl() {
		super("Object ID", null, Icons.RAT_SDF.getImage(), RATShortLengthTpl.INSTANCE);
		
		// Requires TVid to hold 8, hex 08 as in the class name.
		addCheck(new CheckFieldMatch(1, TVidTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(8))));
	}
	
	public void constitute() {
		addLazyElementTemplate(TVidTpl.INSTANCE);
		addElementTemplate(ObjectOIDTpl.INSTANCE, false);
	}
	
	@Override
	public RichRecord instantiate(final L2ParentElement pParent) {
		return new RichRecord(pParent, this);
	}
	
}
