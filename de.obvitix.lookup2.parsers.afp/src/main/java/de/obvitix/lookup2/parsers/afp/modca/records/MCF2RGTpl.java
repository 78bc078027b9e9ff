/*
 * Template for one MCF-2 repeating group. Its length comes from RGLength2, its only child template
 * is the MCF2 triplet container, and instantiate creates an MCF2RG, whose afterRead turns the read
 * triplets into font mappings.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.modca.fields.RGLength2;
import de.obvitix.lookup2.parsers.afp.triplets.containers.MCF2TripletContainerTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;

/**
 * Repetition of a mapped Coded Font
 *
 */
public class MCF2RGTpl extends RichRecordTpl {
	
	/** the singleton object */
	public final static MCF2RGTpl INSTANCE = new MCF2RGTpl();
	
	/**
	 * Constructor.
	 */
	public MCF2RGTpl() {
		super("MCF-2 Repeating Group", null, Icons.REPETITION.getImage(), (L2RichLengthTpl)RGLength2.INSTANCE); //$NON-NLS-1$
	}
	

	public void constitute() {
		addElementTemplate(MCF2TripletContainerTpl.INSTANCE);
	}

	/**
	 * @see de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl#instantiate(de.obvitix.lookup2.parsers.api.L2ParentElement)
	 */
	@Override
	public RichRecord instantiate(L2ParentElement aParent) {
		// Returning MCF2RG rather than a generic record is what gives each parsed group its
		// mapping step.
		return new MCF2RG(aParent, this);
	}
}
