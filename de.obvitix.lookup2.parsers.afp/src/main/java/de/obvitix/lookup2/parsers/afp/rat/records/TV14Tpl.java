/*
 * Describes the "Compacted File Name" record: a TVid field followed by a compacted file name
 * field, sized by the short RAT length template. Unlike the plain templates, instantiate returns a
 * TV14, so parsed records get labels and search strings built from the file name.
 */
package de.obvitix.lookup2.parsers.afp.rat.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.rat.fields.CompactedFileNameTpl;
import de.obvitix.lookup2.parsers.afp.rat.fields.TVidTpl;
import de.obvitix.lookup2.parsers.afp.rat.lengths.RATShortLengthTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class TV14Tpl extends RichRecordTpl {

	public static final TV14Tpl INSTANCE = new TV14Tpl(); 
	
	public TV14Tpl() {
		super("Compacted File Name", null, Icons.RAT_SDF.getImage(), RATShortLengthTpl.INSTANCE);
		
		// Expects a TVid value of 20 (hex 14), the compacted file name triplet type.
		addCheck(new CheckFieldMatch(1, TVidTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(20))));
	}
	
	public void constitute() {
		addLazyElementTemplate(TVidTpl.INSTANCE);
		addElementTemplate(CompactedFileNameTpl.INSTANCE, false);
	}
	
	@Override
	public RichRecord instantiate(final L2ParentElement pParent) {
		// Each call returns a new TV14 bound to this shared template instance.
		return new TV14(pParent, this);
	}
	
}
