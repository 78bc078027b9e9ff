/*
 * Defines the MFC triplet container template, which accepts four child templates. The constructor
 * sets the name, the icon and the inner length template and marks the template not visible.
 * constitute registers the children, and instantiate returns a TripletContainer for a parent
 * element. Of its children, T5ATpl is also listed by MDR.
 */
package de.obvitix.lookup2.parsers.afp.triplets.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.triplets.records.T5ATpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T65Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T85Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T8ETpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.api.rich.L2TripletContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;

/**
 * Template for an MFC container.
 * 
 *
 */
public class MFCTripletContainerTpl extends RichContainerTpl implements L2TripletContainerTpl {
	/**
	 * Shared instance
	 */
	public static final MFCTripletContainerTpl INSTANCE = new MFCTripletContainerTpl();

	public MFCTripletContainerTpl() {
		super("MFC Triplet Container", null, 
				Icons.TRIPLET_CONTAINER.getImage(),
				(L2RichLengthTpl) InnerLengthTpl.INSTANCE);
		
		setVisible(false);
	}
	
	/**
	 * The children are registered only when this method runs, not during construction. All four
	 * entries use the flag false.
	 */
	public void constitute() {
		addElementTemplate(T5ATpl.INSTANCE,false);
		addElementTemplate(T85Tpl.INSTANCE,false);
		addElementTemplate(T8ETpl.INSTANCE,false);
		
		// T65Tpl is added last, after a blank line, as in the other container templates.
		addElementTemplate(T65Tpl.INSTANCE, false);
	}
	
	

	@Override
	public RichContainer instantiate(L2ParentElement parent) {
		// A new container is returned on each call, bound to the parent and to this template.
		return new TripletContainer(parent, this);
	}
}
