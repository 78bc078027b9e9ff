/*
 * Defines the MMT triplet container template and its seven accepted child templates. The
 * constructor sets the name, the icon and the inner length template and marks the template not
 * visible. constitute registers the children, and instantiate creates a TripletContainer for a
 * parent element. The child list matches the MMD template's exactly, so a change to one of the two
 * lists may also be needed in the other.
 */
package de.obvitix.lookup2.parsers.afp.triplets.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.triplets.records.T01CCSIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T01GCSGIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T02Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T02x84Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T02xBETpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T22Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T65Tpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.api.rich.L2TripletContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;

/**
 * Template for an MMT container.
 * 
 *
 */
public class MMTTripletContainerTpl extends RichContainerTpl implements L2TripletContainerTpl {
	/**
	 * Shared instance
	 */
	public static final MMTTripletContainerTpl INSTANCE = new MMTTripletContainerTpl();

	public MMTTripletContainerTpl() {
		super("MMT Triplet Container", null, 
				Icons.TRIPLET_CONTAINER.getImage(),
				(L2RichLengthTpl) InnerLengthTpl.INSTANCE);
		setVisible(false);
	}
	
	
	/**
	 * Children are registered only when a caller runs this method, not during construction. Each
	 * entry uses the flag false.
	 */
	public void constitute() {
		addElementTemplate(T01GCSGIDTpl.INSTANCE, false);
		addElementTemplate(T01CCSIDTpl.INSTANCE, false);
		addElementTemplate(T02Tpl.INSTANCE,false);
		addElementTemplate(T02x84Tpl.INSTANCE, false);
		addElementTemplate(T02xBETpl.INSTANCE,false);
		// T22Tpl follows the two T01 templates and the three T02 variants, the same order used in
		// MMD.
		addElementTemplate(T22Tpl.INSTANCE,false);
		
		// T65Tpl is kept as the final entry, as in every container template shown.
		addElementTemplate(T65Tpl.INSTANCE, false);
	}

	
	@Override
	public RichContainer instantiate(L2ParentElement parent) {
		// Each call returns a new container tied to the given parent and to this shared template.
		return new TripletContainer(parent, this);
	}
}
