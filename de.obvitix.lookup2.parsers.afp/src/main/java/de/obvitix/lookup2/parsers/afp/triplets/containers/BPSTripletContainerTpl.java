/*
 * Defines a hidden triplet container template that lists eight record templates, including both
 * T63 variants and T64Tpl, and creates TripletContainer instances for a parent element through
 * instantiate. The name, icon and InnerLengthTpl are fixed in the constructor. The child templates
 * are only added when constitute is called on an instance.
 */
package de.obvitix.lookup2.parsers.afp.triplets.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.triplets.records.T01CCSIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T01GCSGIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T62Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T63Type1Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T63Type2Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T64Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T65Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T72Tpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2TripletContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;

/**
 * <li>X'01' or
 * <li>X'62' or
 * <li>X'63' or
 * <li>X'64' or
 * <li> X'72' or
 * <li> X'65'
 */
public class BPSTripletContainerTpl extends RichContainerTpl implements L2TripletContainerTpl {

	public static final BPSTripletContainerTpl INSTANCE = new BPSTripletContainerTpl();

	/**
	 * Passes null as the second argument to RichContainerTpl, as the sibling container templates
	 * do.
	 */
	public BPSTripletContainerTpl() {
		super("BPS Triplet Container", null, Icons.TRIPLET_CONTAINER.getImage(), InnerLengthTpl.INSTANCE);
		this.setVisible(false);
	}

	public void constitute() {
		this.addElementTemplate(T01GCSGIDTpl.INSTANCE, false);
		this.addElementTemplate(T01CCSIDTpl.INSTANCE, false);
		this.addElementTemplate(T62Tpl.INSTANCE, false);
		// Both T63 variants are registered, Type1 before Type2, each with the same false flag as
		// the rest.
		this.addElementTemplate(T63Type1Tpl.INSTANCE, false);
		this.addElementTemplate(T63Type2Tpl.INSTANCE, false);
		this.addElementTemplate(T64Tpl.INSTANCE, false);
		this.addElementTemplate(T72Tpl.INSTANCE, false);
		this.addElementTemplate(T65Tpl.INSTANCE, false);
	}
	
	@Override
	public RichContainer instantiate(L2ParentElement parentElement) {
		return new TripletContainer(parentElement, this);
	}
}
