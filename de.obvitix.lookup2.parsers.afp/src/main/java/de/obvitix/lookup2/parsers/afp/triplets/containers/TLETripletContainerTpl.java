/*
 * Defines the triplet container for TLE content, with the GCSGID and CCSID records, the three T02
 * variants, T36 and T80 as child templates. Because instantiate returns a TripletContainer,
 * reading such a container also stores the charset of its first GCSGID or CCSID child as the
 * Automatic_Encoding context variable.
 */
package de.obvitix.lookup2.parsers.afp.triplets.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.triplets.records.T01CCSIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T01GCSGIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T02Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T02x84Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T02xBETpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T36Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T80Tpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.api.rich.L2TripletContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;

/**
 * It also implements L2TripletContainerTpl, like the XMD container template.
 */
public class TLETripletContainerTpl extends RichContainerTpl implements L2TripletContainerTpl {

	
	public static final TLETripletContainerTpl INSTANCE = new TLETripletContainerTpl();
	
	
	public TLETripletContainerTpl() {
		super("TLE Triplet Container", null, 
				Icons.TRIPLET_CONTAINER.getImage(),(L2RichLengthTpl)InnerLengthTpl.INSTANCE);
		setVisible(false);
	}

	public void constitute() {
		// T01GCSGIDTpl and T01CCSIDTpl must stay registered here, because TripletContainer finds
		// an encoding only in children built from exactly these templates.
		addElementTemplate(T01GCSGIDTpl.INSTANCE,false);
		addElementTemplate(T01CCSIDTpl.INSTANCE,false);
		addElementTemplate(T02Tpl.INSTANCE,false);
		addElementTemplate(T02x84Tpl.INSTANCE,false);
		addElementTemplate(T02xBETpl.INSTANCE,false);
		addElementTemplate(T36Tpl.INSTANCE,false);
		addElementTemplate(T80Tpl.INSTANCE,false);
	}
	

	@Override
	public RichContainer instantiate(L2ParentElement baseElement) {
		// This returns TripletContainer rather than RichContainer so that the encoding step in
		// afterRead runs.
		return new TripletContainer(baseElement, this);
	}
	
}
