/*
 * Defines a hidden triplet container template. constitute registers eight record templates: both
 * T01 variants, three T02 variants, T10Tpl, T21ROTTpl and T65Tpl. instantiate builds a
 * TripletContainer for a parent element. The constructor sets the display name, icon and
 * InnerLengthTpl and hides the template, leaving all child registration to constitute.
 */
package de.obvitix.lookup2.parsers.afp.triplets.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.triplets.records.T01CCSIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T01GCSGIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T02Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T02x84Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T02xBETpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T10Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T21ROTTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T65Tpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2TripletContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;

/* Triplet structure:
 * 
 * <li>X'01'
 * <li>X'10' or
 * <li>X'21' or
 * <li>X'65'
 */
public class BRSTripletContainerTpl extends RichContainerTpl implements L2TripletContainerTpl {

	/**
	 * Single shared instance created at class initialization. constitute still has to be called on
	 * it before it carries any child templates from this class.
	 */
	public static final BRSTripletContainerTpl INSTANCE = new BRSTripletContainerTpl();
	
	public BRSTripletContainerTpl() {
		super("BRS Triplet Container", null, Icons.TRIPLET_CONTAINER.getImage(), InnerLengthTpl.INSTANCE);
		this.setVisible(false);
	}

	public void constitute() {
		this.addElementTemplate(T01GCSGIDTpl.INSTANCE, false);
		this.addElementTemplate(T01CCSIDTpl.INSTANCE, false);
		this.addElementTemplate(T02Tpl.INSTANCE, false);
		this.addElementTemplate(T02x84Tpl.INSTANCE, false);
		this.addElementTemplate(T02xBETpl.INSTANCE, false);
		this.addElementTemplate(T10Tpl.INSTANCE, false);
		// T21ROTTpl is registered only in this container. It comes after T10Tpl and before the
		// closing T65Tpl.
		this.addElementTemplate(T21ROTTpl.INSTANCE, false);
		this.addElementTemplate(T65Tpl.INSTANCE, false);
		
	}

	@Override
	public RichContainer instantiate(L2ParentElement parentElement) {
		return new TripletContainer(parentElement, this);
	}
}
