/*
 * Declares which triplet templates an LND triplet container accepts as children, and builds the
 * runtime container for one. The constructor sets the display name, the icon and the inner length
 * template, then marks the template not visible. constitute fills the list of accepted children,
 * and instantiate ties a parent element to a TripletContainer that refers back to this template.
 * Every container template in this package builds the same TripletContainer class, so the child
 * list is what sets one container apart from another.
 */
package de.obvitix.lookup2.parsers.afp.triplets.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.triplets.records.T02Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T02x84Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T02xBETpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T22Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T65Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T69Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T6CTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T7BTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T89Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T91Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T93Tpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.api.rich.L2TripletContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;

/**
 * Template for an LND container.
 * 
 *
 */
public class LNDTripletContainerTpl extends RichContainerTpl implements L2TripletContainerTpl {
	
	/**
	 * Shared instance
	 */
	public static final LNDTripletContainerTpl INSTANCE = new LNDTripletContainerTpl();

	public LNDTripletContainerTpl() {
		// The second argument is passed as null. The container's length comes from the shared
		// InnerLengthTpl instance, cast to the L2RichLengthTpl type that the super constructor
		// takes.
		super("LND Triplet Container", null, 
				Icons.TRIPLET_CONTAINER.getImage(), 
				(L2RichLengthTpl) InnerLengthTpl.INSTANCE);
		setVisible(false);
	}
	
	/**
	 * The children are added here rather than in the constructor, so creating INSTANCE does not
	 * initialize any child template class. Nothing in this class calls constitute, so the caller
	 * must run it before the accepted children are known.
	 */
	public void constitute() {
		addElementTemplate(T02Tpl.INSTANCE,false);
		addElementTemplate(T02x84Tpl.INSTANCE,false);
		addElementTemplate(T02xBETpl.INSTANCE,false);
		addElementTemplate(T22Tpl.INSTANCE,false);
		// This is the only child that is not imported from the records package, so it comes from
		// this containers package.
		addElementTemplate(T4EColorContainerTpl.INSTANCE,false);
		addElementTemplate(T69Tpl.INSTANCE,false);
		addElementTemplate(T6CTpl.INSTANCE,false);
		addElementTemplate(T7BTpl.INSTANCE,false);
		addElementTemplate(T89Tpl.INSTANCE,false);
		addElementTemplate(T91Tpl.INSTANCE,false);
		addElementTemplate(T93Tpl.INSTANCE,false);
		
		// T65Tpl is added last, set apart by a blank line, and it holds that last place in every
		// container template shown here.
		addElementTemplate(T65Tpl.INSTANCE,false);
	}

	
	@Override
	public RichContainer instantiate(L2ParentElement parent) {
		// Each call returns a new container bound to the given parent and to this shared template.
		return new TripletContainer(parent, this);
	}
}
