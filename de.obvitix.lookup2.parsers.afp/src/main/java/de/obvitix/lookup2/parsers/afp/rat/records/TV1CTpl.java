/*
 * Describes the "Rendering Intent" record, sized by the short RAT length template and checked for
 * TVid 28, hex 1C. constitute lists the children in the order they are added, and instantiate
 * builds a plain RichRecord.
 */
package de.obvitix.lookup2.parsers.afp.rat.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.PlaceholderTpl;
import de.obvitix.lookup2.parsers.afp.rat.fields.IOCARITpl;
import de.obvitix.lookup2.parsers.afp.rat.fields.OCARITpl;
import de.obvitix.lookup2.parsers.afp.rat.fields.TVidTpl;
import de.obvitix.lookup2.parsers.afp.rat.lengths.RATShortLengthTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class TV1CTpl extends RichRecordTpl {

	public static final TV1CTpl INSTANCE = new TV1CTpl(); 
	
	public TV1CTpl() {
		super("Rendering Intent", null, Icons.RAT_SDF.getImage(), RATShortLengthTpl.INSTANCE);
		
		addCheck(new CheckFieldMatch(1, TVidTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(28))));
	}
	
	public void constitute() {
		addLazyElementTemplate(TVidTpl.INSTANCE);
		// A FIXLEN_2 placeholder sits between TVid and the IOCARI field, and a FIXLEN_4
		// placeholder follows OCARI. Moving or dropping one changes which child comes where.
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_2, false);
		addElementTemplate(IOCARITpl.INSTANCE, false);
		addElementTemplate(OCARITpl.INSTANCE, false);		
		addLazyElementTemplate(PlaceholderTpl.FIXLEN_4, false);
	}
	
	@Override
	public RichRecord instantiate(final L2ParentElement pParent) {
		return new RichRecord(pParent, this);
	}
	
}
