/*
 * Leaf tree node that points at a page segment. It never has children, and everything besides the
 * child queries is inherited from its pointer base class.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;

import java.util.Collections;
import java.util.List;

public class PageSegmentPointer extends AbstractDimensionalAfpObjectPointer<PageSegment> implements INamedObject, IDimensionalObject, IPointer<PageSegment>, IPageContent {

	// constructor
	public PageSegmentPointer(L2DOMObject parent, L2ParentElement startElement, PageSegment target) {
		super(parent, null, startElement, target);
	}
	
	
	// hierarchie functionality		
	@Override
	public boolean hasChildren() {
		// Always reports no children, so tree views show it as a leaf.
		return false;
	}
	
	@Override
	public List<L2DOMObject> getChildren() {
		return Collections.emptyList();
	}
	
	public boolean hasTreeChildren() {
		return hasChildren();
	}
	
	public List<L2DOMObject> getTreeChildren() {
		return getChildren();
	}
}
