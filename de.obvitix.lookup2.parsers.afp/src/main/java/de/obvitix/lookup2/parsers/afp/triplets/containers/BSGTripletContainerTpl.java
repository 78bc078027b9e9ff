/*
 * Defines a hidden triplet container template with the same three registrations as
 * BOGTripletContainerTpl, both T01 variants and T65Tpl, differing only in its display name.
 * instantiate wraps a parent element and this template in a TripletContainer.
 */
package de.obvitix.lookup2.parsers.afp.triplets.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.triplets.records.T01CCSIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T01GCSGIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T65Tpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2TripletContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;

public class BSGTripletContainerTpl extends RichContainerTpl implements L2TripletContainerTpl {

	public static final BSGTripletContainerTpl INSTANCE = new BSGTripletContainerTpl();
	
	public BSGTripletContainerTpl() {
		super("BSG Triplet Container", null, Icons.TRIPLET_CONTAINER.getImage(), InnerLengthTpl.INSTANCE);
		this.setVisible(false);
	}

	public void constitute() {
		// T01GCSGIDTpl goes in before T01CCSIDTpl and T65Tpl comes last, all with the false flag.
		this.addElementTemplate(T01GCSGIDTpl.INSTANCE, false);
		this.addElementTemplate(T01CCSIDTpl.INSTANCE, false);
		this.addElementTemplate(T65Tpl.INSTANCE, false);
		
	}

	@Override
	public RichContainer instantiate(L2ParentElement parentElement) {
		// Builds a new container for each parent element.
		return new TripletContainer(parentElement, this);
	}

}
