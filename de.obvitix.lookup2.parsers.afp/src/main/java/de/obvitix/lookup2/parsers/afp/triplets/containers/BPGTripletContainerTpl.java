/*
 * Defines a hidden triplet container template. constitute registers ten record templates,
 * including T56Tpl, T81Tpl, T83Tpl and T62InvalidPositionTpl in place of the T62Tpl used by
 * several sibling containers. The constructor only passes the display name, icon and shared
 * InnerLengthTpl to RichContainerTpl and hides the template. instantiate turns a parent element
 * into a TripletContainer bound to this template.
 */
package de.obvitix.lookup2.parsers.afp.triplets.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.triplets.records.T01CCSIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T01GCSGIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T02Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T02x84Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T02xBETpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T56Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T62InvalidPositionTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T65Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T81Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T83Tpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2TripletContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;

/**
 * Triplet structure:
 * X'02' or
 * X'56' or
 * X'62' or
 * X'83' or
 * X'81' or
 * <br>
 * X'65'
 */
public class BPGTripletContainerTpl extends RichContainerTpl implements L2TripletContainerTpl {

	/**
	 * Shared instance created during class initialization. Because the constructor does not call
	 * constitute, this instance has no child templates from this class until constitute is invoked
	 * on it.
	 */
	public static final BPGTripletContainerTpl INSTANCE = new BPGTripletContainerTpl();
	
	public BPGTripletContainerTpl() {
		super("BPG Triplet Container", null, Icons.TRIPLET_CONTAINER.getImage(), InnerLengthTpl.INSTANCE);
		this.setVisible(false);
	}

	public void constitute() {
		this.addElementTemplate(T01GCSGIDTpl.INSTANCE, false);
		this.addElementTemplate(T01CCSIDTpl.INSTANCE, false);
		this.addElementTemplate(T02Tpl.INSTANCE, false);
		this.addElementTemplate(T02x84Tpl.INSTANCE, false);
		this.addElementTemplate(T02xBETpl.INSTANCE, false);
		this.addElementTemplate(T56Tpl.INSTANCE, false);
		// Where BOC, BPS, BPT and BRG list T62Tpl, this container lists T62InvalidPositionTpl.
		// Swapping it changes which template this container offers for that record.
		this.addElementTemplate(T62InvalidPositionTpl.INSTANCE, false);
		this.addElementTemplate(T81Tpl.INSTANCE, false);
		this.addElementTemplate(T83Tpl.INSTANCE, false);
		this.addElementTemplate(T65Tpl.INSTANCE, false);
		
	}

	@Override
	public RichContainer instantiate(L2ParentElement parentElement) {
		return new TripletContainer(parentElement, this);
	}

}
