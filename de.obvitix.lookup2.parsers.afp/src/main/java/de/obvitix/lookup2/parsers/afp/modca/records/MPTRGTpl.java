/*
 * Describes one "MPT Repeating Group": a single triplet container sized by the RGLength2 length
 * template. Unlike the page segment and suppression groups, the instances have no subclass of
 * their own.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.modca.fields.RGLength2;
import de.obvitix.lookup2.parsers.afp.triplets.containers.MPTTripletContainerTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordContext;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class MPTRGTpl extends RichRecordTpl {
	public static final MPTRGTpl INSTANCE = new MPTRGTpl();

	public MPTRGTpl() {
		// No description string is given, and the repetition icon marks it as a group rather than
		// a structured field.
		super("MPT Repeating Group", null, Icons.REPETITION.getImage(), (L2RichLengthTpl) RGLength2.INSTANCE);
	}

	public void constitute() {
		this.addElementTemplate(MPTTripletContainerTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(final L2ParentElement parent) {
		// A plain RichRecordContext, so no post-read hook or custom label is added.
		return new RichRecordContext(parent, this);
	}

}
