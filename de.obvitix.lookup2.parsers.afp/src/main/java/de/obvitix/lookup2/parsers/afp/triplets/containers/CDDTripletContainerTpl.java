/*
 * Defines a hidden triplet container template that, like CFCTripletContainerTpl, registers no T01
 * variant. constitute adds T4EColorContainerTpl, T5ATpl, T76Tpl, T9ATpl, T9CTpl and T65Tpl, and
 * instantiate builds a TripletContainer for a parent element.
 */
package de.obvitix.lookup2.parsers.afp.triplets.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.triplets.records.T5ATpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T65Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T76Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T9ATpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T9CTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2TripletContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;

/**
 * Triplet structure:
 * X'4E'
 * X'5A'
 * X'76'
 * <br>
 * X'65'
 */
public class CDDTripletContainerTpl extends RichContainerTpl implements L2TripletContainerTpl {
	
	public static final CDDTripletContainerTpl INSTANCE = new CDDTripletContainerTpl();
	
	public CDDTripletContainerTpl() {
		super("CDD Triplet Container", null, Icons.TRIPLET_CONTAINER.getImage(), InnerLengthTpl.INSTANCE);
		this.setVisible(false);
	}

	public void constitute() {
		// T4EColorContainerTpl is resolved without an import, so it belongs to the same package as
		// these container templates.
		this.addElementTemplate(T4EColorContainerTpl.INSTANCE, false);
		this.addElementTemplate(T5ATpl.INSTANCE, false);
		this.addElementTemplate(T76Tpl.INSTANCE, false);
		this.addElementTemplate(T9ATpl.INSTANCE, false);
		this.addElementTemplate(T9CTpl.INSTANCE, false);
		this.addElementTemplate(T65Tpl.INSTANCE, false);
		
	}

	@Override
	public RichContainer instantiate(L2ParentElement parentElement) {
		// Like the other container templates, this returns a fresh TripletContainer carrying this
		// template.
		return new TripletContainer(parentElement, this);
	}
}
