/*
 * Describes one MMD repeating group. Its length is taken from RGLength2, and its only child is the
 * MMD triplet container. Each group is built as an MMDRG element, which turns the triplets into a
 * media destination mapping after reading.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.modca.fields.RGLength2;
import de.obvitix.lookup2.parsers.afp.triplets.containers.MMDTripletContainerTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

public class MMDRGTpl extends RichRecordTpl {

	public static final MMDRGTpl INSTANCE = new MMDRGTpl();

	public MMDRGTpl() {
		// No description is given; the length template is cast to L2RichLengthTpl as the
		// constructor requires.
		super("MMD Repeating Group", null, Icons.REPETITION.getImage(), (L2RichLengthTpl)RGLength2.INSTANCE); //$NON-NLS-1$

	}

	/**
	 * The whole group body is a single triplet container, which holds the T22 and T02 triplets
	 * read by MMDRG.
	 */
	public void constitute() {
		addElementTemplate(MMDTripletContainerTpl.INSTANCE);
	}

	/**
	 * Builds an MMDRG so that afterRead can pull the id and name out of the triplets.
	 */
	@Override
    public RichRecord instantiate(L2ParentElement parent) {
		return new MMDRG(parent, this);
	}

}
