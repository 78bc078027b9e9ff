/*
 * One MCD repeating group, sized by RGLength2 and holding only an MCD triplet container. It is
 * built as a plain RichRecord rather than an AFP-specific record.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.modca.fields.RGLength2;
import de.obvitix.lookup2.parsers.afp.triplets.containers.MCDTripletContainerTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class MCDRGTpl extends RichRecordTpl {

	public static final MCDRGTpl INSTANCE = new MCDRGTpl();

	public MCDRGTpl() {
		super("Repeating Group", null, Icons.REPETITION.getImage(), RGLength2.INSTANCE);
	}

	@Override
	public void constitute() {

		addElementTemplate(MCDTripletContainerTpl.INSTANCE);

	}

	@Override
	public RichRecord instantiate(final L2ParentElement pParent) {

		// There is no custom subclass here, so the group gets the base record's label and read
		// handling.
		return new RichRecord(pParent, this);
	}

}
