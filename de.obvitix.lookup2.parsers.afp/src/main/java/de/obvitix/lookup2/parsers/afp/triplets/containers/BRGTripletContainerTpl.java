/*
 * Defines a hidden triplet container template that holds eight record templates: both T01
 * variants, three T02 variants, T62Tpl, T72Tpl and T65Tpl. Construction sets only the name, icon,
 * InnerLengthTpl and visibility. constitute must be called to register the children, and
 * instantiate produces a TripletContainer for a given parent element.
 */
package de.obvitix.lookup2.parsers.afp.triplets.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.triplets.records.T01CCSIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T01GCSGIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T02Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T02x84Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T02xBETpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T62Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T65Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T72Tpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2TripletContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;

/* Triplet structure:
 * 
 * <li>X'01'
 * <li>X'02' or
 * <li>X'62' or
 * <li>X'72'
 */
public class BRGTripletContainerTpl extends RichContainerTpl implements L2TripletContainerTpl {

	/**
	 * Eagerly created shared instance. The public constructor still allows other instances, and
	 * each of those gains children only through its own constitute call.
	 */
	public static final BRGTripletContainerTpl INSTANCE = new BRGTripletContainerTpl();
	
	public BRGTripletContainerTpl() {
		super("BRG Triplet Container", null, Icons.TRIPLET_CONTAINER.getImage(), InnerLengthTpl.INSTANCE);
		this.setVisible(false);
	}

	public void constitute() {
		this.addElementTemplate(T01GCSGIDTpl.INSTANCE, false);
		this.addElementTemplate(T01CCSIDTpl.INSTANCE, false);
		this.addElementTemplate(T02Tpl.INSTANCE, false);
		this.addElementTemplate(T02x84Tpl.INSTANCE, false);
		this.addElementTemplate(T02xBETpl.INSTANCE, false);
		this.addElementTemplate(T62Tpl.INSTANCE, false);
		this.addElementTemplate(T72Tpl.INSTANCE, false);
		this.addElementTemplate(T65Tpl.INSTANCE, false);
		
	}

	@Override
	public RichContainer instantiate(L2ParentElement parentElement) {
		// Returns a new container on every call, passing parentElement through unchanged together
		// with this template.
		return new TripletContainer(parentElement, this);
	}
}
