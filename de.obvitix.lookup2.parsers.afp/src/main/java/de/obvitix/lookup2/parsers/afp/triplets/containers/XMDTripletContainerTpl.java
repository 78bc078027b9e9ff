/*
 * Defines the triplet container for XMD content, registering the three T02 variants, T22, the
 * color specification triplet, T69, T6C, T7B, T7E, T8A, T91, T93, T95 and T65 as child templates.
 * Like the TLE container, it instantiates a TripletContainer. None of its registered templates is
 * T01GCSGIDTpl or T01CCSIDTpl.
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
import de.obvitix.lookup2.parsers.afp.triplets.records.T7ETpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T8ATpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T91Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T93Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T95Tpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.api.rich.L2TripletContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;

public class XMDTripletContainerTpl extends RichContainerTpl implements L2TripletContainerTpl {

	
	public static final XMDTripletContainerTpl INSTANCE = new XMDTripletContainerTpl();
	
	
	public XMDTripletContainerTpl() {
		super("XMD Triplet Container", null, 
				Icons.TRIPLET_CONTAINER.getImage(),(L2RichLengthTpl)InnerLengthTpl.INSTANCE);
		setVisible(false);
	}

	public void constitute() {
		addElementTemplate(T02Tpl.INSTANCE,false);
		addElementTemplate(T02x84Tpl.INSTANCE,false);
		addElementTemplate(T02xBETpl.INSTANCE,false);
		addElementTemplate(T22Tpl.INSTANCE,false);
		// The color container is the only entry registered through the one-argument
		// addElementTemplate. It is itself a selection over five color records, so the color
		// triplet appears as a nested node chosen by its TID check.
		addElementTemplate(T4EColorContainerTpl.INSTANCE);
		addElementTemplate(T69Tpl.INSTANCE,false);
		addElementTemplate(T6CTpl.INSTANCE,false);
		addElementTemplate(T7BTpl.INSTANCE,false);
		addElementTemplate(T7ETpl.INSTANCE,false);
		addElementTemplate(T8ATpl.INSTANCE,false);
		addElementTemplate(T91Tpl.INSTANCE,false);
		addElementTemplate(T93Tpl.INSTANCE,false);
		addElementTemplate(T95Tpl.INSTANCE,false);
		// The entries are not in numeric order: T65 is appended last, after T95.
		addElementTemplate(T65Tpl.INSTANCE,false);
	}
	

	@Override
	public RichContainer instantiate(L2ParentElement baseElement) {
		// It shares TripletContainer with the TLE container, so afterRead runs the same charset
		// scan over these children.
		return new TripletContainer(baseElement, this);
	}
	
}
