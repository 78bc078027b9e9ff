/*
 * Describes a hidden container of triplet records. The constructor fixes its display name, icon
 * and shared inner-length template, and constitute registers ten record templates the container
 * may hold. instantiate then builds a TripletContainer bound to a parent element and to this
 * template. Registrations are kept out of the constructor, so creating INSTANCE does not itself
 * initialize the record template classes. constitute has to run before this object carries any
 * child templates.
 */
package de.obvitix.lookup2.parsers.afp.triplets.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.triplets.records.T01CCSIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T01GCSGIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T02Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T02x84Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T02xBETpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T10Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T57Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T62Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T65Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T72Tpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2TripletContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;

/**
 * Triplet structure:
 * X'02' or
 * X'10' or
 * <br>
 * X'57' or
 * X'62' or
 * X'65' or
 * X'72'
 */
public class BOCTripletContainerTpl extends RichContainerTpl implements L2TripletContainerTpl {

	/**
	 * Shared instance built when the class is initialized. The constructor stays public, so
	 * further instances can still be made, and each one needs its own constitute call.
	 */
	public static final BOCTripletContainerTpl INSTANCE = new BOCTripletContainerTpl();
	
	public BOCTripletContainerTpl() {
		super("BOC Triplet Container", null, Icons.TRIPLET_CONTAINER.getImage(), InnerLengthTpl.INSTANCE);
		this.setVisible(false);
	}

	public void constitute() {
		// Templates are added in the order of these calls, each with the same false flag, ending
		// with T65Tpl.
		this.addElementTemplate(T01GCSGIDTpl.INSTANCE, false);
		this.addElementTemplate(T01CCSIDTpl.INSTANCE, false);
		this.addElementTemplate(T02Tpl.INSTANCE, false);
		this.addElementTemplate(T02x84Tpl.INSTANCE, false);
		this.addElementTemplate(T02xBETpl.INSTANCE, false);
		this.addElementTemplate(T10Tpl.INSTANCE, false);
		this.addElementTemplate(T57Tpl.INSTANCE, false);
		this.addElementTemplate(T62Tpl.INSTANCE, false);
		this.addElementTemplate(T72Tpl.INSTANCE, false);
		this.addElementTemplate(T65Tpl.INSTANCE, false);
		
	}

	@Override
	public RichContainer instantiate(L2ParentElement parentElement) {
		return new TripletContainer(parentElement, this);
	}

}
