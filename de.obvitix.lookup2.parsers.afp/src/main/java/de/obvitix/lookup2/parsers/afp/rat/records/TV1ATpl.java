/*
 * Describes the "TTC Font Index" record: a TVid field followed by a font index field, sized by the
 * short RAT length template. instantiate returns a TV1A, so the record is labelled with its index.
 */
package de.obvitix.lookup2.parsers.afp.rat.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.rat.fields.FontIndexTpl;
import de.obvitix.lookup2.parsers.afp.rat.fields.TVidTpl;
import de.obvitix.lookup2.parsers.afp.rat.lengths.RATShortLengthTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class TV1ATpl extends RichRecordTpl {

	public static final TV1ATpl INSTANCE = new TV1ATpl(); 
	
	public TV1ATpl() {
		super("TTC Font Index", null, Icons.RAT_SDF.getImage(), RATShortLengthTpl.INSTANCE);
		
		// Requires TVid 26, hex 1A as in the class name.
		addCheck(new CheckFieldMatch(1, TVidTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(26))));
	}
	
	public void constitute() {
		addLazyElementTemplate(TVidTpl.INSTANCE);
		addElementTemplate(FontIndexTpl.INSTANCE, false);
	}
	
	@Override
	public RichRecord instantiate(final L2ParentElement pParent) {
		// Returns a new TV1A on each call, while the template itself stays the shared INSTANCE.
		return new TV1A(pParent, this);
	}
	
}
