/*
 * Defines the MDR triplet container template and its list of fifteen accepted child templates. The
 * constructor sets the name, the icon and the inner length template and hides the template.
 * constitute fills the child list, and instantiate gives a parent element a TripletContainer that
 * refers to this template. The first five entries match the opening of the MCF-2, MMD and MMT
 * lists, and T91Tpl also appears in the LND list.
 */
package de.obvitix.lookup2.parsers.afp.triplets.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.triplets.records.T01CCSIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T01GCSGIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T02Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T02x84Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T02xBETpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T10Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T20Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T22Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T50Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T5ATpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T65Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T8BTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T8CTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T91Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.TFFTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.api.rich.L2TripletContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;

/**
 * Template for an MDR container.
 * 
 *
 */
public class MDRTripletContainerTpl extends RichContainerTpl implements L2TripletContainerTpl {
	/**
	 * Shared instance
	 */
	public static final MDRTripletContainerTpl INSTANCE = new MDRTripletContainerTpl();

	public MDRTripletContainerTpl() {
		// The null second argument and the InnerLengthTpl length template are the same as in every
		// sibling constructor, so only the display name differs here.
		super("MDR Triplet Container", null, 
				Icons.TRIPLET_CONTAINER.getImage(), 
				(L2RichLengthTpl) InnerLengthTpl.INSTANCE);
		setVisible(false);
	}
	
	/**
	 * The constructor does not call this method, so creating INSTANCE does not initialize these
	 * child classes. A caller must run constitute before the list is filled.
	 */
	public void constitute() {
		addElementTemplate(T01GCSGIDTpl.INSTANCE, false);
		addElementTemplate(T01CCSIDTpl.INSTANCE, false);
		addElementTemplate(T02Tpl.INSTANCE,false);
		addElementTemplate(T02x84Tpl.INSTANCE, false);
		addElementTemplate(T02xBETpl.INSTANCE,false);
		// After the shared T01 and T02 entries, this list goes on with templates from T10Tpl to
		// TFFTpl in ascending order of name.
		addElementTemplate(T10Tpl.INSTANCE,false);
		addElementTemplate(T20Tpl.INSTANCE,false);
		addElementTemplate(T22Tpl.INSTANCE,false);
		addElementTemplate(T50Tpl.INSTANCE,false);
		// T5ATpl is also accepted by the MFC container.
		addElementTemplate(T5ATpl.INSTANCE,false);
		addElementTemplate(T8BTpl.INSTANCE,false);
		addElementTemplate(T8CTpl.INSTANCE,false);
		addElementTemplate(T91Tpl.INSTANCE,false);
		addElementTemplate(TFFTpl.INSTANCE,false);

		// The blank line sets apart T65Tpl, which every container template shown adds last. Each
		// entry in this method uses the flag false.
		addElementTemplate(T65Tpl.INSTANCE, false);
	}

	
	@Override
	public RichContainer instantiate(L2ParentElement parent) {
		// Each call creates a fresh container for the parent, linked to this shared template.
		return new TripletContainer(parent, this);
	}
}
