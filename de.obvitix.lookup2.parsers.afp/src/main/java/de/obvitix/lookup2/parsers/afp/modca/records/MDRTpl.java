/*
 * Template for the Map Data Resource structured field, whose overall length comes from
 * SFLengthTpl. The constructor registers a check that the structured field type identifier matches
 * 0xD3ABC3. constitute lays out an introducer followed by a container of repeating groups, and
 * each group is handled by MDRRGTpl. Instances are generic RichAFPRecord objects, while the
 * per-group interpretation happens in the repeating groups.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.SFIntroducerTpl;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLengthTpl;
import de.obvitix.lookup2.parsers.afp.modca.containers.MDRRGContainerTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.rich.RichAFPRecord;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

public class MDRTpl
extends RichRecordTpl {

	public static final MDRTpl INSTANCE = new MDRTpl();
	
	
	public MDRTpl() {
		super("MDR", "Map Data Resource", Icons.SF.getImage(), (L2RichLengthTpl) SFLengthTpl.INSTANCE);
		
		addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(0xd3abc3))));
	}
	
	public void constitute() {
		//create and add structured field element... up to the end of the field sequences
		addLazyElementTemplate(SFIntroducerTpl.INSTANCE);
		addElementTemplate(MDRRGContainerTpl.INSTANCE);
	}
	
	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new RichAFPRecord(parent, this);
	}

}
