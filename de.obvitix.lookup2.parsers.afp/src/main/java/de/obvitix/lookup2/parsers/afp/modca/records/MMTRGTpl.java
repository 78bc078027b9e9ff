/*
 * Defines the template for one repeating group inside a Map Media Type record: it has no
 * description, shows the repetition icon, takes its length from RGLength2, contains a single MMT
 * triplet container and creates MMTRG instances, so their afterRead extraction runs for each
 * group.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.modca.fields.RGLength2;
import de.obvitix.lookup2.parsers.afp.triplets.containers.MMTTripletContainerTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class MMTRGTpl extends RichRecordTpl {
	/** singleton instance */
	public static final MMTRGTpl INSTANCE;
	
	static {
		INSTANCE = new MMTRGTpl();
	}

	public MMTRGTpl() {
		super(
				"MMT Repeating Group"
				, null
				, Icons.REPETITION.getImage()
				, (L2RichLengthTpl)RGLength2.INSTANCE
		);
	}

	public void constitute() {
		addElementTemplate(MMTTripletContainerTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parentElement) {
		return new MMTRG(parentElement, this);
	}
}
