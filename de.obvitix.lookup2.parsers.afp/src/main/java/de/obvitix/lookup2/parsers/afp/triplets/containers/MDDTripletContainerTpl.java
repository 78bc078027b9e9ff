/*
 * Defines the MDD triplet container template, which accepts three children. The constructor sets
 * the name, the icon and the inner length template and marks the template not visible. constitute
 * registers the children, and instantiate builds a TripletContainer for a parent element. No other
 * container template shown uses the first two children.
 */
package de.obvitix.lookup2.parsers.afp.triplets.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.triplets.records.T10OceTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T65Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T68Tpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.api.rich.L2TripletContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;

/**
 * Template for an MDD container.
 * 
 *
 */
public class MDDTripletContainerTpl extends RichContainerTpl implements L2TripletContainerTpl {

	/**
	 * Shared instance
	 */
	public static final MDDTripletContainerTpl INSTANCE = new MDDTripletContainerTpl();

	public MDDTripletContainerTpl() {
		super("MDD Triplet Container", null, 
				Icons.TRIPLET_CONTAINER.getImage(),
				(L2RichLengthTpl) InnerLengthTpl.INSTANCE);
		setVisible(false);
	}

	
	/**
	 * Children are registered only when a caller runs this method, not at construction. The flag
	 * false is passed for each of the three templates.
	 */
	public void constitute() {
		addElementTemplate(T10OceTpl.INSTANCE,false);
		addElementTemplate(T68Tpl.INSTANCE,false);
		// T65Tpl comes last, keeping the same closing entry as the sibling templates.
		addElementTemplate(T65Tpl.INSTANCE, false);
	}

	@Override
	public RichContainer instantiate(L2ParentElement parent) {
		// A new container is built on each call, tied to the given parent and to this template.
		return new TripletContainer(parent, this);
	}
}
