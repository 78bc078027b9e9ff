/*
 * Defines the MIO triplet container template, whose accepted children are exactly T04Tpl followed
 * by T65Tpl. The constructor sets the name, the icon and the inner length template and marks the
 * template not visible. constitute fills the child list, and instantiate wraps a parent element in
 * a TripletContainer. Its children are the same as in the MBC, MCD and MGO templates.
 */
package de.obvitix.lookup2.parsers.afp.triplets.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.triplets.records.T04Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T65Tpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.api.rich.L2TripletContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;

/**
 * Template for an MIO container.
 * 
 *
 */
public class MIOTripletContainerTpl extends RichContainerTpl implements L2TripletContainerTpl {
	/**
	 * Shared instance
	 */
	public static final MIOTripletContainerTpl INSTANCE = new MIOTripletContainerTpl();

	public MIOTripletContainerTpl() {
		super("MBC Triplet Container", null, 
				Icons.TRIPLET_CONTAINER.getImage(), 
				(L2RichLengthTpl) InnerLengthTpl.INSTANCE);
		setVisible(false);
	}

	/**
	 * The child list is filled here rather than in the constructor, so a caller must run
	 * constitute first. Both entries use the flag false.
	 */
	public void constitute() {
		addElementTemplate(T04Tpl.INSTANCE, false);
		addElementTemplate(T65Tpl.INSTANCE, false);
	}

	
	@Override
	public RichContainer instantiate(L2ParentElement parent) {
		// Each call returns a fresh container linked to the parent and to this template.
		return new TripletContainer(parent, this);
	}
}
