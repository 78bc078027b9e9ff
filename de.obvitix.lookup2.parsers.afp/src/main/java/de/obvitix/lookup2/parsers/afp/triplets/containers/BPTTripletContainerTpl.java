/*
 * Defines a hidden triplet container template that registers nine record templates, among them the
 * three T02 variants, T27Tpl, T62Tpl and T72Tpl, ending with T65Tpl. The constructor hands the
 * display name, icon and shared InnerLengthTpl to RichContainerTpl and switches visibility off.
 * constitute fills in the children afterwards, and instantiate creates a TripletContainer linking
 * a parent element to this template.
 */
package de.obvitix.lookup2.parsers.afp.triplets.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.triplets.records.T01CCSIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T01GCSGIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T02Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T02x84Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T02xBETpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T27Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T62Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T65Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T72Tpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2TripletContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;

/**
 * <li>X'01'
 * <li>X'02'
 * <li>X'27'
 * <li>X'62'
 * <li>X'72'
 * <li>X'65'
 */
public class BPTTripletContainerTpl extends RichContainerTpl implements L2TripletContainerTpl {

	public static final BPTTripletContainerTpl INSTANCE = new BPTTripletContainerTpl();

	public BPTTripletContainerTpl() {
		super("BPT Triplet Container", null, Icons.TRIPLET_CONTAINER.getImage(), InnerLengthTpl.INSTANCE);
		// The flag is set before the constructor returns, so the template is already hidden by the
		// time INSTANCE is assigned.
		this.setVisible(false);
	}

	public void constitute() {
		this.addElementTemplate(T01GCSGIDTpl.INSTANCE, false);
		this.addElementTemplate(T01CCSIDTpl.INSTANCE, false);
		this.addElementTemplate(T02Tpl.INSTANCE, false);
		this.addElementTemplate(T02x84Tpl.INSTANCE, false);
		this.addElementTemplate(T02xBETpl.INSTANCE, false);
		// T27Tpl sits between the T02 variants and T62Tpl, and it is registered only by this
		// container.
		this.addElementTemplate(T27Tpl.INSTANCE, false);
		this.addElementTemplate(T62Tpl.INSTANCE, false);
		this.addElementTemplate(T72Tpl.INSTANCE, false);
		this.addElementTemplate(T65Tpl.INSTANCE, false);
	}
	
	@Override
	public RichContainer instantiate(L2ParentElement parentElement) {
		return new TripletContainer(parentElement, this);
	}
}
