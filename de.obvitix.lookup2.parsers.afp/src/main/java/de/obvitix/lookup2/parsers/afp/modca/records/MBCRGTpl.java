/*
 * Defines a generic repeating group made only of a triplet container, sized by RGLength2 and shown
 * with the repetition icon. It has no function field or ID check, and instantiate returns a plain
 * RichRecord, so no record-specific label or read logic applies.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.modca.fields.RGLength2;
import de.obvitix.lookup2.parsers.afp.triplets.containers.MBCTripletContainerTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class MBCRGTpl extends RichRecordTpl {

	// Shared instance
	public static final MBCRGTpl INSTANCE = new MBCRGTpl();

	public MBCRGTpl () {

		super ("Repeating Group", null, Icons.REPETITION.getImage(), (L2RichLengthTpl) RGLength2.INSTANCE);

	}

	public void constitute() {
		this.addElementTemplate(MBCTripletContainerTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(final L2ParentElement parentElement) {
		return new RichRecord(parentElement, this);
	}

}
