/*
 * Defines the MCF-2 triplet container template, which has one of the longer child lists in this
 * package. The constructor sets the name, the icon and the inner length template and hides the
 * template. constitute registers fifteen child templates, and instantiate creates a
 * TripletContainer that pairs a parent element with this template. The first five entries, the two
 * T01 templates and the three T02 variants, open the MDR, MMD and MMT lists in the same order.
 */
package de.obvitix.lookup2.parsers.afp.triplets.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.triplets.records.T01CCSIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T01GCSGIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T02Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T02x84Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T02xBETpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T1DTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T1FTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T20Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T24Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T25Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T26Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T50Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T5DTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T65Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T84Tpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.api.rich.L2TripletContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;

/**
 * Template for an MCF-2 container.
 * 
 *
 */
public class MCF2TripletContainerTpl extends RichContainerTpl implements L2TripletContainerTpl {
	/**
	 * Shared instance
	 */
	public static final MCF2TripletContainerTpl INSTANCE = new MCF2TripletContainerTpl();

	public MCF2TripletContainerTpl() {
		super("MCF-2 Triplet Container", null, 
				Icons.TRIPLET_CONTAINER.getImage(),
				(L2RichLengthTpl) InnerLengthTpl.INSTANCE);
		setVisible(false);
	}

	
	/**
	 * The child templates are registered in a separate step from construction, so building
	 * INSTANCE does not initialize these record classes. The caller must invoke constitute before
	 * relying on the accepted children.
	 */
	public void constitute() {
		// The GCSGID template is registered before the CCSID template, and MDR, MMD and MMT use
		// the same order.
		addElementTemplate(T01GCSGIDTpl.INSTANCE, false);
		addElementTemplate(T01CCSIDTpl.INSTANCE, false);
		// T02Tpl, T02x84Tpl and T02xBETpl are added one after another here, the same three as in
		// the LND, MDR, MMD and MMT lists.
		addElementTemplate(T02Tpl.INSTANCE,false);
		addElementTemplate(T02x84Tpl.INSTANCE, false);
		addElementTemplate(T02xBETpl.INSTANCE,false);
		addElementTemplate(T1DTpl.INSTANCE,false);
		addElementTemplate(T1FTpl.INSTANCE,false);
		addElementTemplate(T20Tpl.INSTANCE,false);
		addElementTemplate(T24Tpl.INSTANCE,false);
		addElementTemplate(T25Tpl.INSTANCE,false);
		addElementTemplate(T26Tpl.INSTANCE,false);
		addElementTemplate(T50Tpl.INSTANCE,false);
		addElementTemplate(T5DTpl.INSTANCE,false);
		addElementTemplate(T84Tpl.INSTANCE,false);
		// Every call in this method passes the flag false. T65Tpl closes the list, as it does in
		// each container template shown.
		addElementTemplate(T65Tpl.INSTANCE, false);
	}

	@Override
	public RichContainer instantiate(L2ParentElement parent) {
		// Each call returns a new container bound to the parent and to this template.
		return new TripletContainer(parent, this);
	}
}
