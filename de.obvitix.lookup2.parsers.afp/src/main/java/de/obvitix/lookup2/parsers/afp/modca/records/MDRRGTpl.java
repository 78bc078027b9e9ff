/*
 * Template for the MDR repeating group. Its length is read with RGLength2 and its body is a single
 * MDR triplet container. instantiate produces MDRRG, so every parsed group runs that class's
 * afterRead extraction.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.modca.fields.RGLength2;
import de.obvitix.lookup2.parsers.afp.triplets.containers.MDRTripletContainerTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class MDRRGTpl
extends RichRecordTpl {

	public static final MDRRGTpl INSTANCE = new MDRRGTpl();
	
	
	public MDRRGTpl() {
		super("MDR Repeating Group", null, Icons.REPETITION.getImage(), (L2RichLengthTpl) RGLength2.INSTANCE);
	}
	
	/**
	 * The triplet container is the only child element, so all triplets that MDRRG searches must
	 * live inside it.
	 */
	public void constitute() {
		//add the triplet container
		addElementTemplate(MDRTripletContainerTpl.INSTANCE);
	}
	
	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		return new MDRRG(parent, this);
	}

}
