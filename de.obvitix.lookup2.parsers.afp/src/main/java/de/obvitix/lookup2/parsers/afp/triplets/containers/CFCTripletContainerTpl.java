/*
 * Defines a hidden triplet container template with just two registrations, T79Tpl followed by
 * T65Tpl, and builds a TripletContainer for a given parent element through instantiate.
 */
package de.obvitix.lookup2.parsers.afp.triplets.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.triplets.records.T65Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T79Tpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2TripletContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;

public class CFCTripletContainerTpl extends RichContainerTpl implements L2TripletContainerTpl {

	/**
	 * Created at class initialization. Its child templates exist only after constitute has been
	 * called on it.
	 */
	public static final CFCTripletContainerTpl INSTANCE = new CFCTripletContainerTpl();
	
	public CFCTripletContainerTpl() {
		super("CFC Triplet Container", null, Icons.TRIPLET_CONTAINER.getImage(), InnerLengthTpl.INSTANCE);
		this.setVisible(false);
	}

	public void constitute() {
		// Only two templates are registered, T79Tpl first and T65Tpl second, both with the same
		// false flag.
		this.addElementTemplate(T79Tpl.INSTANCE, false);
		this.addElementTemplate(T65Tpl.INSTANCE, false);
		
	}

	@Override
	public RichContainer instantiate(L2ParentElement parentElement) {
		return new TripletContainer(parentElement, this);
	}

}
