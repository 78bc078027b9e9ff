/*
 * Reads a triplet container like any RichContainer. After reading, it copies the charset of the
 * first GCSGID or CCSID child into the Automatic_Encoding context variable.
 */
package de.obvitix.lookup2.parsers.afp.triplets.containers;

import de.obvitix.lookup2.parsers.afp.triplets.records.T01CCSID;
import de.obvitix.lookup2.parsers.afp.triplets.records.T01CCSIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T01GCSGID;
import de.obvitix.lookup2.parsers.afp.triplets.records.T01GCSGIDTpl;
import de.obvitix.lookup2.parsers.api.L2Element;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;

import java.util.List;

public class TripletContainer extends RichContainer {

	/**
	 * This becomes true once an encoding has been stored. While it is false, each afterRead call
	 * scans the children again.
	 */
	private boolean firstEncodingSet = false;
	
	public TripletContainer(L2ParentElement baseElement,RichContainerTpl tpl) {
		super(baseElement, tpl);
	}

	@Override
	public boolean afterRead() {
		boolean proceed = super.afterRead();
		// If the parent read reports that reading should stop, that result is returned as is and
		// no encoding is looked up.
		if(!proceed) return proceed;
		// Children are scanned in order and only the first match counts: for the children T02,
		// T01CCSID, T01GCSGID, the CCSID charset is used. Every child is cast to
		// L2RichParentElement, so a child of another type throws ClassCastException.
		if(getChildren() != null && !firstEncodingSet) {
			List<L2Element> children = getChildren();
			for(int i=0; i<children.size(); i++) {
				L2Element element = children.get(i);
				if(((L2RichParentElement)element).getTemplate() instanceof T01GCSGIDTpl) {
					setContextVariable("Automatic_Encoding", ((T01GCSGID)element).getCharset());
					firstEncodingSet = true;
					break;
				} else if(((L2RichParentElement)element).getTemplate() instanceof T01CCSIDTpl) {
					setContextVariable("Automatic_Encoding", ((T01CCSID)element).getCharset());
					firstEncodingSet = true;
					break;
				}
			}
		}
		return proceed;
	}

}
