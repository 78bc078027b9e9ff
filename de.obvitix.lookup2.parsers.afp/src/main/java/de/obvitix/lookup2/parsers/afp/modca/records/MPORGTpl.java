/*
 * Defines the template for one Map Page Overlay repeating group, sized by RGLength2 and holding
 * the MPO triplet container; it has no description and shows the repetition icon. instantiate
 * returns an MPORG, so each group's afterRead records its overlay mapping.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.modca.fields.RGLength2;
import de.obvitix.lookup2.parsers.afp.triplets.containers.MPOTripletContainerTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class MPORGTpl extends RichRecordTpl {
	/** singleton instance */
	public static final MPORGTpl INSTANCE;
	
	static {
		INSTANCE = new MPORGTpl();
	}

	public MPORGTpl() {
		super(
				  "MPO Repeating Group"
				, null
				, Icons.REPETITION.getImage()
				, (L2RichLengthTpl)RGLength2.INSTANCE
		);
	}

	public void constitute() {
		addElementTemplate(MPOTripletContainerTpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(L2ParentElement parentElement) {
		return new MPORG(parentElement, this);
	}
}
