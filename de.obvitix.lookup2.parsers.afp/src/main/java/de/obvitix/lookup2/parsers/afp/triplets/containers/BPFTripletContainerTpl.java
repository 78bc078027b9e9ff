/*
 * Defines a hidden triplet container template whose constitute method registers ten record
 * templates, among them three T02 variants plus T18Tpl, T5ETpl and T8FTpl. Construction only sets
 * the name, icon, inner-length template and visibility. Children are added when constitute runs,
 * and instantiate wraps the parent element and this template in a TripletContainer.
 */
package de.obvitix.lookup2.parsers.afp.triplets.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.triplets.records.T01CCSIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T01GCSGIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T02Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T02x84Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T02xBETpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T18Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T5ETpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T65Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T72Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T8FTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2TripletContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;

/**
 * Triplet structure:
 * X'02' or
 * X'5E' or
 * X'18' or
 * <br>
 * X'72' or
 * X'65' or
 * X'8F'
 */
public class BPFTripletContainerTpl extends RichContainerTpl implements L2TripletContainerTpl {

	/**
	 * Created once at class initialization and reused wherever this container template is reached
	 * through INSTANCE.
	 */
	public static final BPFTripletContainerTpl INSTANCE = new BPFTripletContainerTpl();
	
	public BPFTripletContainerTpl() {
		super("BPF Triplet Container", null, Icons.TRIPLET_CONTAINER.getImage(), InnerLengthTpl.INSTANCE);
		this.setVisible(false);
	}

	public void constitute() {
		this.addElementTemplate(T01GCSGIDTpl.INSTANCE, false);
		this.addElementTemplate(T01CCSIDTpl.INSTANCE, false);
		this.addElementTemplate(T02Tpl.INSTANCE, false);
		this.addElementTemplate(T02x84Tpl.INSTANCE, false);
		this.addElementTemplate(T02xBETpl.INSTANCE, false);
		this.addElementTemplate(T18Tpl.INSTANCE, false);
		this.addElementTemplate(T5ETpl.INSTANCE, false);
		this.addElementTemplate(T72Tpl.INSTANCE, false);
		this.addElementTemplate(T8FTpl.INSTANCE, false);
		this.addElementTemplate(T65Tpl.INSTANCE, false);
		
	}

	@Override
	public RichContainer instantiate(L2ParentElement parentElement) {
		// Each call yields a fresh TripletContainer. Which kind of container it becomes is decided
		// only by the template passed as this.
		return new TripletContainer(parentElement, this);
	}

}
